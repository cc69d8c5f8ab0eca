/*
 * Maps the MedicineNoteFeedback model onto a Realm table with three columns: a required date, and
 * a nullable isUsed integer and comment string. Objects come in through the JSON readers, copy or
 * copyOrUpdate, and the insert methods. Each of these resolves column keys through
 * MedicineNoteFeedbackColumnInfo and writes to the native table. Managed instances are proxies
 * whose getters and setters read and write their bound Row through proxyState. That proxyState is
 * filled from the per-thread object context, which newProxyInstance sets just before construction
 * and clears just after. createDetachedCopy goes the other way and copies a managed row into a
 * plain unmanaged object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vn.renlerio.kidsonline.parent.data.model.base.MedicineNoteFeedback;

public class vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy
  extends MedicineNoteFeedback
  implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface
{
  /**
   * Built once in the static initializer and shared by every caller of
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  private static final String NO_ALIAS = "";
  /**
   * Set together with proxyState by realm$injectObjectContext; every accessor reads column keys
   * from it.
   */
  private MedicineNoteFeedbackColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs; that method uses the null check so it injects
   * only once.
   */
  private ProxyState<MedicineNoteFeedback> proxyState;
  
  static
  {
    expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  }
  
  vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy()
  {
    // Ends the construction phase, so later setter calls write straight to the row instead of
    // taking the default-value path.
    proxyState.setConstructionFinished();
  }
  
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // Declares the class with no embedding, three persisted properties and zero computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MedicineNoteFeedback", false, 3, 0);
    // The trailing flags are primary key, indexed and required. Only date is required, which is
    // why both JSON readers reject a null date. With no primary key declared, every insert creates
    // a new row.
    builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isUsed", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "comment", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }
  
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }
  
  public static MedicineNoteFeedbackColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new MedicineNoteFeedbackColumnInfo(schemaInfo);
  }
  
  public static String getSimpleClassName()
  {
    return "MedicineNoteFeedback";
  }
  
  public static MedicineNoteFeedback createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    // Creates the managed row first and then sets fields on it through the proxy. A key missing
    // from the JSON leaves that column at its default, so {"comment":"ok"} sets only comment.
    MedicineNoteFeedback feedback = realm.createObjectInternal(MedicineNoteFeedback.class, true, Collections.<String>emptyList());
    vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface proxyInterface = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)feedback;
    if (json.has("date"))
    {
      if (json.isNull("date")) {
        // Throws on an explicit null for date, matching its required column, so the row already
        // created above keeps its default date.
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      proxyInterface.realmSet$date(json.getLong("date"));
    }
    if (json.has("isUsed"))
    {
      if (json.isNull("isUsed")) {
        proxyInterface.realmSet$isUsed(null);
      } else {
        // getInt converts numeric JSON values; JSONException propagates if the value cannot be
        // read as an int.
        proxyInterface.realmSet$isUsed(Integer.valueOf(json.getInt("isUsed")));
      }
    }
    if (json.has("comment"))
    {
      if (json.isNull("comment")) {
        proxyInterface.realmSet$comment(null);
      } else {
        proxyInterface.realmSet$comment(json.getString("comment"));
      }
    }
    return feedback;
  }
  
  public static MedicineNoteFeedback createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    // Fills a plain unmanaged object while streaming and only persists it at the end through
    // copyToRealm. A malformed stream therefore throws before anything is written.
    MedicineNoteFeedback feedback = new MedicineNoteFeedback();
    vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface proxyInterface = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)feedback;
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("date"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          // Consumes the null token before throwing, so the reader is left positioned past the bad
          // value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyInterface.realmSet$date(reader.nextLong());
      }
      else if (name.equals("isUsed"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          proxyInterface.realmSet$isUsed(null);
        }
        else
        {
          proxyInterface.realmSet$isUsed(Integer.valueOf(reader.nextInt()));
        }
      }
      else if (name.equals("comment"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          proxyInterface.realmSet$comment(null);
        }
        else
        {
          proxyInterface.realmSet$comment(reader.nextString());
        }
      }
      else {
        // Unknown keys are skipped whole, nested objects included, so extra fields in the input
        // are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.copyToRealm(feedback);
  }
  
  /**
   * Binds a proxy to an existing row. The per-thread context carries the realm, row and column
   * info to realm$injectObjectContext.
   */
  static vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy newProxyInstance(BaseRealm realm, Row row)
  {
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    context.set(realm, row, realm.getSchema().getColumnInfo(MedicineNoteFeedback.class), false, Collections.<String>emptyList());
    vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy proxy = new vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy();
    // Clearing the context keeps a later proxy on this thread from picking up this row by mistake.
    context.clear();
    return proxy;
  }
  
  /**
   * Returns the input unchanged when it is already live in a Realm with the same path. An object
   * from a Realm on another thread throws. A frozen object, or one from a different path, is
   * copied.
   */
  public static MedicineNoteFeedback copyOrUpdate(Realm realm, MedicineNoteFeedbackColumnInfo columnInfo, MedicineNoteFeedback feedback, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    if (((feedback instanceof RealmObjectProxy)) && (!RealmObject.isFrozen(feedback)) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm() != null))
    {
      BaseRealm otherRealm = ((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return feedback;
      }
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // A source already copied during this operation maps to its earlier proxy, so shared
    // references do not produce duplicate rows.
    RealmObjectProxy cachedProxy = cache.get(feedback);
    if (cachedProxy != null) {
      return (MedicineNoteFeedback)cachedProxy;
    }
    return copy(realm, columnInfo, feedback, update, cache, flags);
  }
  
  /**
   * Writes all three columns in one builder pass and creates the row. The new proxy is cached
   * under the source object so repeat lookups in the same operation return it.
   */
  public static MedicineNoteFeedback copy(Realm realm, MedicineNoteFeedbackColumnInfo columnInfo, MedicineNoteFeedback feedback, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    RealmObjectProxy cachedProxy = cache.get(feedback);
    if (cachedProxy != null) {
      return (MedicineNoteFeedback)cachedProxy;
    }
    vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface proxyInterface = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)feedback;
    Table table = realm.getTable(MedicineNoteFeedback.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.dateColKey, Long.valueOf(proxyInterface.realmGet$date()));
    // A null isUsed or comment is passed through, and the column is left null.
    builder.addInteger(columnInfo.isUsedColKey, proxyInterface.realmGet$isUsed());
    builder.addString(columnInfo.commentColKey, proxyInterface.realmGet$comment());
    vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
    cache.put(feedback, proxy);
    return proxy;
  }
  
  /**
   * Returns the existing object key when the object is already live in this same Realm, so nothing
   * is written. Otherwise it adds a new row and returns its key.
   */
  public static long insert(Realm realm, MedicineNoteFeedback feedback, Map<RealmModel, Long> cache)
  {
    if (((feedback instanceof RealmObjectProxy)) && (!RealmObject.isFrozen(feedback)) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
      return ((RealmObjectProxy)feedback).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(MedicineNoteFeedback.class);
    long tableNativePtr = table.getNativePtr();
    MedicineNoteFeedbackColumnInfo columnInfo = (MedicineNoteFeedbackColumnInfo)realm.getSchema().getColumnInfo(MedicineNoteFeedback.class);
    long objectKey = OsObject.createRow(table);
    // The key is cached before the fields are written, so the cache already maps this object to
    // its row.
    cache.put(feedback, Long.valueOf(objectKey));
    long dateColKey = columnInfo.dateColKey;
    vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface proxyInterface = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)feedback;
    Table.nativeSetLong(tableNativePtr, dateColKey, objectKey, proxyInterface.realmGet$date(), false);
    Integer isUsed = proxyInterface.realmGet$isUsed();
    // Null values are not written here; a freshly created row keeps its column default for isUsed
    // and comment.
    if (isUsed != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.isUsedColKey, objectKey, isUsed.longValue(), false);
    }
    String comment = proxyInterface.realmGet$comment();
    if (comment != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objectKey, comment, false);
    }
    return objectKey;
  }
  
  /**
   * Bulk form of insert that looks up the table and column info once for the whole iterator.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(MedicineNoteFeedback.class);
    long tableNativePtr = table.getNativePtr();
    MedicineNoteFeedbackColumnInfo columnInfo = (MedicineNoteFeedbackColumnInfo)realm.getSchema().getColumnInfo(MedicineNoteFeedback.class);
    while (objects.hasNext())
    {
      MedicineNoteFeedback feedback = (MedicineNoteFeedback)objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator,
      // or was handled earlier, produces only one row.
      if (!cache.containsKey(feedback)) {
        if (((feedback instanceof RealmObjectProxy)) && (!RealmObject.isFrozen(feedback)) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        {
          // Objects that are already managed in this Realm only record their existing key; no row
          // is added.
          cache.put(feedback, Long.valueOf(((RealmObjectProxy)feedback).realmGet$proxyState().getRow$realm().getObjectKey()));
        }
        else
        {
          long objectKey = OsObject.createRow(table);
          cache.put(feedback, Long.valueOf(objectKey));
          long dateColKey = columnInfo.dateColKey;
          vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface proxyInterface = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)feedback;
          Table.nativeSetLong(tableNativePtr, dateColKey, objectKey, proxyInterface.realmGet$date(), false);
          Integer isUsed = proxyInterface.realmGet$isUsed();
          if (isUsed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isUsedColKey, objectKey, isUsed.longValue(), false);
          }
          String comment = proxyInterface.realmGet$comment();
          if (comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objectKey, comment, false);
          }
        }
      }
    }
  }
  
  /**
   * Because the class has no primary key, this never finds an existing row to update. It adds a
   * new row just as insert does, but it also writes nulls explicitly.
   */
  public static long insertOrUpdate(Realm realm, MedicineNoteFeedback feedback, Map<RealmModel, Long> cache)
  {
    if (((feedback instanceof RealmObjectProxy)) && (!RealmObject.isFrozen(feedback)) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
      return ((RealmObjectProxy)feedback).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(MedicineNoteFeedback.class);
    long tableNativePtr = table.getNativePtr();
    MedicineNoteFeedbackColumnInfo columnInfo = (MedicineNoteFeedbackColumnInfo)realm.getSchema().getColumnInfo(MedicineNoteFeedback.class);
    long objectKey = OsObject.createRow(table);
    cache.put(feedback, Long.valueOf(objectKey));
    long dateColKey = columnInfo.dateColKey;
    vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface proxyInterface = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)feedback;
    Table.nativeSetLong(tableNativePtr, dateColKey, objectKey, proxyInterface.realmGet$date(), false);
    Integer isUsed = proxyInterface.realmGet$isUsed();
    if (isUsed != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.isUsedColKey, objectKey, isUsed.longValue(), false);
    } else {
      // Unlike insert, a null is written explicitly, so the column is set to null rather than left
      // at the row default.
      Table.nativeSetNull(tableNativePtr, columnInfo.isUsedColKey, objectKey, false);
    }
    String comment = proxyInterface.realmGet$comment();
    if (comment != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objectKey, comment, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, objectKey, false);
    }
    return objectKey;
  }
  
  /**
   * Bulk form of insertOrUpdate; it shares insert's cache-skip rule for duplicates and
   * already-managed objects.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(MedicineNoteFeedback.class);
    long tableNativePtr = table.getNativePtr();
    MedicineNoteFeedbackColumnInfo columnInfo = (MedicineNoteFeedbackColumnInfo)realm.getSchema().getColumnInfo(MedicineNoteFeedback.class);
    while (objects.hasNext())
    {
      MedicineNoteFeedback feedback = (MedicineNoteFeedback)objects.next();
      if (!cache.containsKey(feedback)) {
        if (((feedback instanceof RealmObjectProxy)) && (!RealmObject.isFrozen(feedback)) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)feedback).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        {
          cache.put(feedback, Long.valueOf(((RealmObjectProxy)feedback).realmGet$proxyState().getRow$realm().getObjectKey()));
        }
        else
        {
          long objectKey = OsObject.createRow(table);
          cache.put(feedback, Long.valueOf(objectKey));
          long dateColKey = columnInfo.dateColKey;
          vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface proxyInterface = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)feedback;
          Table.nativeSetLong(tableNativePtr, dateColKey, objectKey, proxyInterface.realmGet$date(), false);
          Integer isUsed = proxyInterface.realmGet$isUsed();
          if (isUsed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isUsedColKey, objectKey, isUsed.longValue(), false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isUsedColKey, objectKey, false);
          }
          String comment = proxyInterface.realmGet$comment();
          if (comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objectKey, comment, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, objectKey, false);
          }
        }
      }
    }
  }
  
  /**
   * Returns null when the object is null or currentDepth exceeds maxDepth. The cache maps each
   * managed source to its unmanaged copy and the shallowest depth it was copied at.
   */
  public static MedicineNoteFeedback createDetachedCopy(MedicineNoteFeedback realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth <= maxDepth) && (realmObject != null))
    {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      MedicineNoteFeedback unmanagedObject;
      if (cachedObject == null)
      {
        unmanagedObject = new MedicineNoteFeedback();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      }
      else
      {
        // Already detached at the same or a shallower depth
        if (currentDepth >= cachedObject.minDepth) {
          // Example: first copied at depth 2, the source is met again at depth 3. Since 3 >= 2,
          // the existing copy is returned untouched.
          return (MedicineNoteFeedback)cachedObject.object;
        }
        unmanagedObject = (MedicineNoteFeedback)cachedObject.object;
        // Example: copied at depth 2 and now met at depth 1. The same unmanaged object is reused,
        // minDepth drops to 1, and the fields are copied again.
        cachedObject.minDepth = currentDepth;
      }
      vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)unmanagedObject;
      vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxyInterface)realmObject;
      RealmObjectProxy sourceProxy = (RealmObjectProxy)realmObject;
      Realm objectRealm = (Realm)sourceProxy.realmGet$proxyState().getRealm$realm();
      unmanagedCopy.realmSet$date(realmSource.realmGet$date());
      unmanagedCopy.realmSet$isUsed(realmSource.realmGet$isUsed());
      unmanagedCopy.realmSet$comment(realmSource.realmGet$comment());
      return unmanagedObject;
    }
    return null;
  }
  
  @Override
  public String toString()
  {
    // Returns a fixed marker instead of reading a deleted or closed object, since the getters call
    // checkIfValid.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    return new StringBuilder("MedicineNoteFeedback = proxy[{date:").append(realmGet$date()).append("},{isUsed:")
        .append(realmGet$isUsed() != null ? (Object)realmGet$isUsed() : "null").append("},{comment:")
        .append(realmGet$comment() != null ? realmGet$comment() : "null").append("}]").toString();
  }
  
  /**
   * Exposes the per-instance state through which the copy and insert methods reach this object's
   * realm and row.
   */
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * Runs only once per instance. It reads whatever the per-thread context holds at that moment, so
   * newProxyInstance must have set it.
   */
  public void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = ((MedicineNoteFeedbackColumnInfo)context.getColumnInfo());
    proxyState = new ProxyState<MedicineNoteFeedback>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }
  
  public long realmGet$date()
  {
    // Throws when the realm is closed or is used on a thread it does not allow.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.dateColKey);
  }
  
  public void realmSet$date(long value)
  {
    // During construction, writes are ignored unless the context allowed default values. Those
    // writes go through the table with the default flag set to true.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.dateColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
  }
  
  public Integer realmGet$isUsed()
  {
    proxyState.getRealm$realm().checkIfValid();
    // A null in the column comes back as a Java null rather than 0.
    if (proxyState.getRow$realm().isNull(columnInfo.isUsedColKey)) {
      return null;
    }
    // The column stores a long, which is narrowed to int here.
    return Integer.valueOf((int)proxyState.getRow$realm().getLong(columnInfo.isUsedColKey));
  }
  
  /**
   * Same construction-phase rule as realmSet$date, with null written as an explicit column null.
   */
  public void realmSet$isUsed(Integer value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.isUsedColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setLong(columnInfo.isUsedColKey, row.getObjectKey(), value.intValue(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isUsedColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.isUsedColKey, value.intValue());
    }
  }
  
  public String realmGet$comment()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.commentColKey);
  }
  
  /**
   * Same construction-phase rule as the other setters; a null comment clears the column instead of
   * storing text.
   */
  public void realmSet$comment(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.commentColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.commentColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.commentColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.commentColKey, value);
    }
  }
  
  /**
   * Hashes the identity of the row, not its field values: realm path, table name and object key.
   * Example: path and table null with objectKey 5 gives ((0+527)*31+0)*31+5 = 506452.
   */
  public int hashCode()
  {
    String realmPath = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objectKey = proxyState.getRow$realm().getObjectKey();
    int tableHash = 0;
    int pathHash;
    if (realmPath != null) {
      pathHash = realmPath.hashCode();
    } else {
      pathHash = 0;
    }
    if (tableName != null) {
      tableHash = tableName.hashCode();
    }
    // The shift-xor folds the 64-bit key into 32 bits so the high bits still affect the hash.
    return ((pathHash + 527) * 31 + tableHash) * 31 + (int)(objectKey ^ objectKey >>> 32);
  }
  
  /**
   * Two proxies are equal only if they have the same realm path, the same frozen state, the same
   * version, the same table and the same object key. Field values are never compared.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy otherProxy = (vn_renlerio_kidsonline_parent_data_model_base_MedicineNoteFeedbackRealmProxy)other;
      BaseRealm realm = proxyState.getRealm$realm();
      BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
      String path = realm.getPath();
      String otherPath = otherRealm.getPath();
      boolean samePath;
      if (path != null) {
        samePath = path.equals(otherPath);
      } else {
        samePath = otherPath == null;
      }
      if (!samePath) {
        return false;
      }
      // A frozen and a live proxy of the same row are kept unequal.
      if (realm.isFrozen() != otherRealm.isFrozen()) {
        return false;
      }
      // Frozen snapshots at different versions of the same row are treated as different objects.
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
      boolean sameTable;
      if (tableName != null) {
        sameTable = tableName.equals(otherTableName);
      } else {
        sameTable = otherTableName == null;
      }
      if (!sameTable) {
        return false;
      }
      return proxyState.getRow$realm().getObjectKey() == otherProxy.proxyState.getRow$realm().getObjectKey();
    }
    return false;
  }
  
  /**
   * Holds the schema-resolved column keys that every accessor and insert path uses to find this
   * class's columns.
   */
  static final class MedicineNoteFeedbackColumnInfo
    extends ColumnInfo
  {
    long commentColKey;
    long dateColKey;
    long isUsedColKey;
    
    /**
     * Copy constructor that forwards to ColumnInfo with the given mutability and then copies this
     * class's three keys.
     */
    MedicineNoteFeedbackColumnInfo(ColumnInfo src, boolean mutable)
    {
      super(src, mutable);
      copy(src, this);
    }
    
    MedicineNoteFeedbackColumnInfo(OsSchemaInfo schemaInfo)
    {
      // The capacity matches the three persisted properties declared in
      // createExpectedObjectSchemaInfo.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MedicineNoteFeedback");
      // Resolves each key by property name from the actual schema, so keys follow the stored
      // table's column layout.
      dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
      isUsedColKey = addColumnDetails("isUsed", "isUsed", objectSchemaInfo);
      commentColKey = addColumnDetails("comment", "comment", objectSchemaInfo);
    }
    
    /**
     * Both arguments must be MedicineNoteFeedbackColumnInfo, or the cast throws
     * ClassCastException.
     */
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      MedicineNoteFeedbackColumnInfo src = (MedicineNoteFeedbackColumnInfo)rawSrc;
      MedicineNoteFeedbackColumnInfo dst = (MedicineNoteFeedbackColumnInfo)rawDst;
      dst.dateColKey = src.dateColKey;
      dst.isUsedColKey = src.isUsedColKey;
      dst.commentColKey = src.commentColKey;
    }
    
    protected final ColumnInfo copy(boolean mutable)
    {
      return new MedicineNoteFeedbackColumnInfo(this, mutable);
    }
  }
  
  /**
   * Exposes the internal table name as a constant, the same string used in the schema builder and
   * getSimpleClassName.
   */
  public static final class ClassNameHelper
  {
    public static final String INTERNAL_CLASS_NAME = "MedicineNoteFeedback";
  }
}
