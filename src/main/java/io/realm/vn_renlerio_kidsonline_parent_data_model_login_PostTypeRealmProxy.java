/*
 * Maps the PostType model onto a Realm table with five columns: an Integer primary key "type" and
 * four nullable strings. The nested column-info class resolves the column keys, and the proxy's
 * getters and setters read and write a bound Row through those keys. The static methods create or
 * update rows from a JSONObject, a streaming JsonReader or an unmanaged PostType, and can also
 * turn a managed object back into an unmanaged copy. Every path that creates a row looks up the
 * primary key first, so whether the key already exists decides between updating, creating and
 * throwing.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vn.renlerio.kidsonline.parent.data.model.login.PostType;

/**
 * Managed view of one PostType row. Each accessor goes through proxyState and columnInfo, so an
 * instance is only usable after realm$injectObjectContext has bound it to a Realm and a Row.
 */
public class vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy extends PostType
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface {

  /**
   * Holds the table column key for each persisted field. Keys are resolved once from the schema,
   * and the copy methods carry them into mutable or immutable snapshots.
   */
  static final class PostTypeColumnInfo extends ColumnInfo {
    /**
     * Column keys, one per persisted field. They are filled by the schema constructor or copied
     * field by field from another instance.
     */
    long typeColKey;
    long labelEnColKey;
    long labelViColKey;
    long textColorColKey;
    long backgroundColorColKey;

    /**
     * Resolves the five keys from the "PostType" object schema. The Java field name and the stored
     * column name are the same for every field. The 5 passed to super matches the number of
     * addColumnDetails calls below.
     */
    PostTypeColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PostType");
      this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
      this.labelEnColKey = addColumnDetails("labelEn", "labelEn", objectSchemaInfo);
      this.labelViColKey = addColumnDetails("labelVi", "labelVi", objectSchemaInfo);
      this.textColorColKey = addColumnDetails("textColor", "textColor", objectSchemaInfo);
      this.backgroundColorColKey = addColumnDetails("backgroundColor", "backgroundColor", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean). The keys are transferred by copy(src, this) after
     * the base class has handled the mutable flag.
     */
    PostTypeColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new PostTypeColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be PostTypeColumnInfo, or the casts throw ClassCastException. Adding a
     * field means adding its key here too, or copies keep a stale default of 0.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final PostTypeColumnInfo src = (PostTypeColumnInfo) rawSrc;
      final PostTypeColumnInfo dst = (PostTypeColumnInfo) rawDst;
      dst.typeColKey = src.typeColKey;
      dst.labelEnColKey = src.labelEnColKey;
      dst.labelViColKey = src.labelViColKey;
      dst.textColorColKey = src.textColorColKey;
      dst.backgroundColorColKey = src.backgroundColorColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class initialises and returned as is by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext from the thread-local object context.
   */
  private PostTypeColumnInfo columnInfo;
  /**
   * Holds the owning Realm, the bound Row, and whether default values are accepted while under
   * construction. It stays null until realm$injectObjectContext runs.
   */
  private ProxyState<PostType> proxyState;

  /**
   * Needs proxyState to be set already, which happens through realm$injectObjectContext while the
   * thread-local context is filled (see newProxyInstance). Otherwise this line throws
   * NullPointerException. After it runs, setters stop treating the object as under construction.
   */
  vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Idempotent: a second call returns early, so the context captured first is kept even if the
   * thread-local context has since changed.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // The context is per thread. Callers set it just before constructing a proxy and clear it
    // right afterwards, so the values read here belong to the object being built.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PostTypeColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<PostType>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Validates the owning Realm, then reads the primary key. A null check comes first because
   * getLong cannot represent a null column. The stored long is narrowed to int to match the
   * Integer field.
   */
  @SuppressWarnings("cast")
  @Override
  public Integer realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.typeColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
  }

  /**
   * The primary key cannot change. During construction the value is ignored silently, because the
   * row was created with its key already. Any later call throws RealmException, after the validity
   * check.
   */
  @Override
  public void realmSet$type(Integer value) {
    // Construction is the only state in which this setter does not throw.
    if (proxyState.isUnderConstruction()) {
      return;
    } else {
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'type' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$labelEn() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelEnColKey);
  }

  /**
   * Two modes. While under construction, the value is written only if the context accepted default
   * values, and it is flagged as a default through the trailing true. After construction it is a
   * normal checked write, where null clears the column.
   */
  @Override
  public void realmSet$labelEn(String value) {
    if (proxyState.isUnderConstruction()) {
      // When defaults are not accepted, field initialisers running during construction must not
      // overwrite the row's stored values, so the value is dropped.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Null is written with setNull rather than setString, because the column is nullable and the
      // string setter takes a value.
      if (value == null) {
        row.getTable().setNull(columnInfo.labelEnColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.labelEnColKey, row.getObjectKey(), value, true);
      return;
    }
    // Writes outside construction happen only after the Realm validity check.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.labelEnColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.labelEnColKey, value);
  }

  /**
   * Same read pattern as labelEn: a validity check, then a nullable string from the labelVi
   * column.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$labelVi() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelViColKey);
  }

  /**
   * Same two-mode write as realmSet$labelEn, applied to the labelVi column.
   */
  @Override
  public void realmSet$labelVi(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.labelViColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.labelViColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.labelViColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.labelViColKey, value);
  }

  /**
   * Reads the nullable textColor string after the validity check.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$textColor() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColorColKey);
  }

  /**
   * Same two-mode write as realmSet$labelEn, applied to the textColor column.
   */
  @Override
  public void realmSet$textColor(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.textColorColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.textColorColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.textColorColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.textColorColKey, value);
  }

  /**
   * Reads the nullable backgroundColor string after the validity check.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$backgroundColor() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backgroundColorColKey);
  }

  /**
   * Same two-mode write as realmSet$labelEn, applied to the backgroundColor column.
   */
  @Override
  public void realmSet$backgroundColor(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.backgroundColorColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.backgroundColorColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.backgroundColorColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.backgroundColorColKey, value);
  }

  /**
   * Describes the schema the code expects. The 5 is the count of persisted properties added below,
   * and the 0 means there are no computed properties. The property order here is independent of
   * the column keys, which are resolved by name.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PostType", false, 5, 0);
    // The first boolean is set only for "type", which makes it the primary key. Its INTEGER column
    // still allows null, matching the null handling in realmGet$type and in the key lookups.
    builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.INTEGER, true, false, false);
    builder.addPersistedProperty(NO_ALIAS, "labelEn", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "labelVi", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "textColor", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "backgroundColor", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the single instance built at class initialisation; callers share it.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a fresh set of column keys from a live schema. Each call resolves the keys again.
   */
  public static PostTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PostTypeColumnInfo(schemaInfo);
  }

  /**
   * The public model name, the same string as the internal table name in ClassNameHelper.
   */
  public static String getSimpleClassName() {
    return "PostType";
  }

  /**
   * Internal table name, used wherever "PostType" is looked up in the schema.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "PostType";
  }

  /**
   * With update set, a row whose "type" matches the JSON is reused. Otherwise a new row is created
   * with that key. Then only the string keys present in the JSON are written, so absent keys leave
   * the row unchanged. Example: {"type":3,"labelEn":"News"} with update set and an existing row 3
   * changes only labelEn.
   */
  @SuppressWarnings("cast")
  public static PostType createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy obj = null;
    // Looks for an existing row by primary key. A JSON null searches for the row whose key is
    // null.
    if (update) {
      Table table = realm.getTable(PostType.class);
      PostTypeColumnInfo columnInfo = (PostTypeColumnInfo) realm.getSchema().getColumnInfo(PostType.class);
      long pkColumnKey = columnInfo.typeColKey;
      long colIndex = Table.NO_MATCH;
      if (json.isNull("type")) {
        colIndex = table.findFirstNull(pkColumnKey);
      } else {
        colIndex = table.findFirstLong(pkColumnKey, json.getLong("type"));
      }
      // The variable holds an object key despite its name. NO_MATCH means no row has this key, so
      // obj stays null and the create branch below runs.
      if (colIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(PostType.class), false, Collections.<String> emptyList());
          obj = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy();
        } finally {
          // Cleared in finally so a failed construction cannot leave a stale row in this thread's
          // context for the next proxy.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. The key has to come from the JSON because
    // the row is created with it.
    if (obj == null) {
      if (!json.has("type")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'type'.");
      }
      if (json.isNull("type")) {
        obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy) realm.createObjectInternal(PostType.class, null, true, excludeFields);
      } else {
        obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy) realm.createObjectInternal(PostType.class, json.getInt("type"), true, excludeFields);
      }
    }

    // Field writes go through the proxy setters, so each one is a checked write on the managed
    // row.
    final vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) obj;
    // Each field follows the same three cases: a missing key changes nothing, an explicit null
    // clears the column, and any other value is read with getString.
    if (json.has("labelEn")) {
      if (json.isNull("labelEn")) {
        objProxy.realmSet$labelEn(null);
      } else {
        objProxy.realmSet$labelEn((String) json.getString("labelEn"));
      }
    }
    if (json.has("labelVi")) {
      if (json.isNull("labelVi")) {
        objProxy.realmSet$labelVi(null);
      } else {
        objProxy.realmSet$labelVi((String) json.getString("labelVi"));
      }
    }
    if (json.has("textColor")) {
      if (json.isNull("textColor")) {
        objProxy.realmSet$textColor(null);
      } else {
        objProxy.realmSet$textColor((String) json.getString("textColor"));
      }
    }
    if (json.has("backgroundColor")) {
      if (json.isNull("backgroundColor")) {
        objProxy.realmSet$backgroundColor(null);
      } else {
        objProxy.realmSet$backgroundColor((String) json.getString("backgroundColor"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged PostType, then copies it with copyToRealmOrUpdate. A
   * row that already has the same "type" is therefore updated rather than duplicated.
   */
  @SuppressWarnings("cast")
  public static PostType createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    PostType obj = new PostType();
    final vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) obj;
    reader.beginObject();
    // Reads the object's keys in any order. Each known key either takes the value or, for a JSON
    // null, consumes the token and sets null.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("type")) {
        // peek decides whether a value can be read. A NULL token has to be consumed with
        // skipValue, or the reader would stay on it and nextName would fail.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$type((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$type(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("labelEn")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$labelEn((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$labelEn(null);
        }
      } else if (name.equals("labelVi")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$labelVi((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$labelVi(null);
        }
      } else if (name.equals("textColor")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$textColor((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$textColor(null);
        }
      } else if (name.equals("backgroundColor")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$backgroundColor((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$backgroundColor(null);
        }
      } else {
        // Unknown keys and their values, including nested objects, are skipped so extra JSON
        // fields do not stop the import.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The key check waits until the whole object has been read, because "type" can appear anywhere
    // among the keys. A missing key throws before anything is written to the Realm.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'type'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Binds a new proxy to an existing row by setting the thread-local context around the
   * constructor. Default values are not accepted here, so field initialisers cannot overwrite the
   * row.
   */
  static vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PostType.class), false, Collections.emptyList());
    io.realm.vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy obj = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed PostType for object. A proxy already managed by a Realm at the same path is
   * returned as is, a cached copy is reused, and otherwise the primary key decides between update
   * and copy.
   */
  public static PostType copyOrUpdate(Realm realm, PostTypeColumnInfo columnInfo, PostType object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are copied, even when they come from this same Realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A live object from a Realm on another thread cannot be used here, so the method throws
        // before doing anything else.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the same Realm file. The object is already stored there, so no copy
        // is needed.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed counterpart within one import, so an object
    // reached twice is written only once.
    RealmModel realmObject = cache.get(object);
    if (realmObject != null) {
      return (PostType) realmObject;
    }

    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy realmObjectCopy = null;
    // Update only applies if a row with this key exists. Without a match, update is set to false
    // so the ternary below chooses copy instead.
    if (update) {
      Table table = realm.getTable(PostType.class);
      long pkColumnKey = columnInfo.typeColKey;
      long colIndex = Table.NO_MATCH;
      Number value = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type();
      if (value == null) {
        colIndex = table.findFirstNull(pkColumnKey);
      } else {
        colIndex = table.findFirstLong(pkColumnKey, value.longValue());
      }
      if (colIndex == Table.NO_MATCH) {
        update = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(colIndex), columnInfo, false, Collections.<String> emptyList());
          realmObjectCopy = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy();
          // Cached before update runs, so a later reference to the same source object resolves to
          // this row.
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } finally {
          objectContext.clear();
        }
      }
    }

    // Update overwrites the matched row, while copy inserts a new row.
    return (update)
            ? update(realm, columnInfo, realmObjectCopy, object, cache, flags)
            : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject's current field values and caches the resulting proxy. A
   * source object already in the cache returns its earlier copy instead of creating a second row.
   */
  public static PostType copy(Realm realm, PostTypeColumnInfo columnInfo, PostType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (PostType) realmObject;
    }

    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface unmanagedSource = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) newObject;

    Table table = realm.getTable(PostType.class);
    // The builder collects every value, including the primary key, and creates the row in one step
    // with the given import flags.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.typeColKey, unmanagedSource.realmGet$type());
    builder.addString(columnInfo.labelEnColKey, unmanagedSource.realmGet$labelEn());
    builder.addString(columnInfo.labelViColKey, unmanagedSource.realmGet$labelVi());
    builder.addString(columnInfo.textColorColKey, unmanagedSource.realmGet$textColor());
    builder.addString(columnInfo.backgroundColorColKey, unmanagedSource.realmGet$backgroundColor());

    // The row is created with its primary key in place, which is why realmSet$type only accepts a
    // value while under construction.
    Row row = builder.createNewObject();
    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // The cache is keyed by the unmanaged source so later references map to this proxy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes object as a new row and returns its object key without creating a proxy. A key that
   * already exists throws instead of overwriting. Only non-null strings are written, because a
   * fresh row has nothing to clear.
   */
  public static long insert(Realm realm, PostType object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already managed by this Realm, and not frozen, is returned by its existing key
      // and never inserted again.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PostType.class);
    long tableNativePtr = table.getNativePtr();
    PostTypeColumnInfo columnInfo = (PostTypeColumnInfo) realm.getSchema().getColumnInfo(PostType.class);
    long pkColumnKey = columnInfo.typeColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type();
    // A null primary key searches for the row whose key is null, so at most one row can have a
    // null key.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
    }
    // NO_MATCH is the only case that creates a row. Any match means the key is taken.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
    } else {
      // Throws for the duplicate, so the code after this line runs only for a newly created row.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the key before the strings are written. The batch version uses it to skip objects it
    // has already handled.
    cache.put(object, rowIndex);
    // The trailing false writes a normal value, not a default. Null values are skipped, so those
    // columns keep the new row's initial content.
    String realmGet$labelEn = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelEn();
    if (realmGet$labelEn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelEnColKey, rowIndex, realmGet$labelEn, false);
    }
    String realmGet$labelVi = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelVi();
    if (realmGet$labelVi != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelViColKey, rowIndex, realmGet$labelVi, false);
    }
    String realmGet$textColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$textColor();
    if (realmGet$textColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
    }
    String realmGet$backgroundColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$backgroundColor();
    if (realmGet$backgroundColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.backgroundColorColKey, rowIndex, realmGet$backgroundColor, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. It resolves the table, column info and primary key column once, then
   * applies the single-object logic to each element, and throws at the first element whose key
   * already exists.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PostType.class);
    long tableNativePtr = table.getNativePtr();
    PostTypeColumnInfo columnInfo = (PostTypeColumnInfo) realm.getSchema().getColumnInfo(PostType.class);
    long pkColumnKey = columnInfo.typeColKey;
    PostType object = null;
    while (objects.hasNext()) {
      object = (PostType) objects.next();
      // Skips objects handled earlier in this batch or by an earlier call sharing the cache. Two
      // different objects with the same key are both processed, and the second throws as a
      // duplicate.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // Managed objects from this Realm are recorded under their existing key and skipped, with
        // nothing written.
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
      }
      // Same rule as the single insert: create on NO_MATCH, otherwise throw for a duplicate key.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$labelEn = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelEn();
      if (realmGet$labelEn != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelEnColKey, rowIndex, realmGet$labelEn, false);
      }
      String realmGet$labelVi = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelVi();
      if (realmGet$labelVi != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelViColKey, rowIndex, realmGet$labelVi, false);
      }
      String realmGet$textColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$textColor();
      if (realmGet$textColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
      }
      String realmGet$backgroundColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$backgroundColor();
      if (realmGet$backgroundColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.backgroundColorColKey, rowIndex, realmGet$backgroundColor, false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same key is reused and overwritten. Every string
   * column is written, null included, so the row ends up matching object exactly.
   */
  public static long insertOrUpdate(Realm realm, PostType object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PostType.class);
    long tableNativePtr = table.getNativePtr();
    PostTypeColumnInfo columnInfo = (PostTypeColumnInfo) realm.getSchema().getColumnInfo(PostType.class);
    long pkColumnKey = columnInfo.typeColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
    }
    // There is no duplicate check here. A match is kept and its columns are overwritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
    }
    cache.put(object, rowIndex);
    String realmGet$labelEn = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelEn();
    if (realmGet$labelEn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelEnColKey, rowIndex, realmGet$labelEn, false);
    } else {
      // An explicit null clears any value left from before. Example: an existing row with labelEn
      // "A" and an incoming labelEn of null ends with labelEn null.
      Table.nativeSetNull(tableNativePtr, columnInfo.labelEnColKey, rowIndex, false);
    }
    String realmGet$labelVi = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelVi();
    if (realmGet$labelVi != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelViColKey, rowIndex, realmGet$labelVi, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.labelViColKey, rowIndex, false);
    }
    String realmGet$textColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$textColor();
    if (realmGet$textColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textColorColKey, rowIndex, false);
    }
    String realmGet$backgroundColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$backgroundColor();
    if (realmGet$backgroundColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.backgroundColorColKey, rowIndex, realmGet$backgroundColor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.backgroundColorColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. Keys are looked up per object; existing rows are overwritten,
   * missing ones are created, and nothing throws for duplicates.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PostType.class);
    long tableNativePtr = table.getNativePtr();
    PostTypeColumnInfo columnInfo = (PostTypeColumnInfo) realm.getSchema().getColumnInfo(PostType.class);
    long pkColumnKey = columnInfo.typeColKey;
    PostType object = null;
    while (objects.hasNext()) {
      object = (PostType) objects.next();
      // Skips objects handled earlier in this batch. Two objects with the same key both write to
      // one row, so the later one's values win.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
      }
      // Creates a row only when the key is new. Otherwise the matched row is reused and fully
      // overwritten.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$type());
      }
      cache.put(object, rowIndex);
      String realmGet$labelEn = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelEn();
      if (realmGet$labelEn != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelEnColKey, rowIndex, realmGet$labelEn, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.labelEnColKey, rowIndex, false);
      }
      String realmGet$labelVi = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$labelVi();
      if (realmGet$labelVi != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelViColKey, rowIndex, realmGet$labelVi, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.labelViColKey, rowIndex, false);
      }
      String realmGet$textColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$textColor();
      if (realmGet$textColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.textColorColKey, rowIndex, false);
      }
      String realmGet$backgroundColor = ((vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) object).realmGet$backgroundColor();
      if (realmGet$backgroundColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.backgroundColorColKey, rowIndex, realmGet$backgroundColor, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.backgroundColorColKey, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged PostType with the same field values as realmObject. The depth cache lets
   * one source object map to a single unmanaged copy. It returns null when realmObject is null or
   * currentDepth is beyond maxDepth.
   */
  public static PostType createDetachedCopy(PostType realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PostType unmanagedObject;
    // The copy is cached with the depth at which it was first seen. Example: first reached at
    // depth 2, then at depth 1, the second visit lowers minDepth to 1 and refreshes the fields.
    if (cachedObject == null) {
      unmanagedObject = new PostType();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // A visit at the same or a deeper level reuses the earlier copy unchanged.
        return (PostType) cachedObject.object;
      }
      unmanagedObject = (PostType) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) unmanagedObject;
    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());
    unmanagedCopy.realmSet$labelEn(realmSource.realmGet$labelEn());
    unmanagedCopy.realmSet$labelVi(realmSource.realmGet$labelVi());
    unmanagedCopy.realmSet$textColor(realmSource.realmGet$textColor());
    unmanagedCopy.realmSet$backgroundColor(realmSource.realmGet$backgroundColor());

    return unmanagedObject;
  }

  /**
   * Overwrites the existing row behind realmObject with every field of newObject, using the
   * builder and the given flags. The managed object passed in is returned.
   */
  static PostType update(Realm realm, PostTypeColumnInfo columnInfo, PostType realmObject, PostType newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface realmObjectTarget = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) realmObject;
    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxyInterface) newObject;
    Table table = realm.getTable(PostType.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The primary key is written too. It is the value that located the row in copyOrUpdate, so it
    // is unchanged.
    builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());
    builder.addString(columnInfo.labelEnColKey, realmObjectSource.realmGet$labelEn());
    builder.addString(columnInfo.labelViColKey, realmObjectSource.realmGet$labelVi());
    builder.addString(columnInfo.textColorColKey, realmObjectSource.realmGet$textColor());
    builder.addString(columnInfo.backgroundColorColKey, realmObjectSource.realmGet$backgroundColor());
    // Writes the collected values into the existing object whose primary key matches, rather than
    // creating a row.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Returns "Invalid object" for a deleted object or closed Realm instead of reading columns that
   * would fail their validity checks.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: PostType =
    // proxy[{type:1},{labelEn:News},{labelVi:null},{textColor:null},{backgroundColor:null}].
    StringBuilder stringBuilder = new StringBuilder("PostType = proxy[");
    {
      stringBuilder.append("{type:");
      stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{labelEn:");
      stringBuilder.append(realmGet$labelEn() != null ? realmGet$labelEn() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{labelVi:");
      stringBuilder.append(realmGet$labelVi() != null ? realmGet$labelVi() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{textColor:");
      stringBuilder.append(realmGet$textColor() != null ? realmGet$textColor() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{backgroundColor:");
      stringBuilder.append(realmGet$backgroundColor() != null ? realmGet$backgroundColor() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives Realm internals and the static copy methods access to the bound Realm and Row.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * The hash is based on the identity of the row (Realm path, table name, object key), not on
   * field values, so it stays stable while the fields change. It uses a subset of what equals
   * compares, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit object key into an int by XOR-ing its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they are the same class and refer to the same row in the same
   * Realm file, have the same frozen state and come from the same Realm version.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy aPostType = (vn_renlerio_kidsonline_parent_data_model_login_PostTypeRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aPostType.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    // A frozen and a live view of the same row are not equal.
    if (proxyState.getRealm$realm().isFrozen() != aPostType.proxyState.getRealm$realm().isFrozen()) return false;
    // Proxies from different versions of the Realm are unequal, even for the same row.
    if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aPostType.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aPostType.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The last check is the row itself: the same table with a different object key means a
    // different record.
    if (proxyState.getRow$realm().getObjectKey() != aPostType.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
