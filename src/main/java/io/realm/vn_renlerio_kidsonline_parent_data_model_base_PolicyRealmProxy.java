/*
 * Binds the Policy model to a Realm table. Each proxy reads and writes its fields directly on a
 * native row, using column keys, and static helpers move data between plain Policy objects, JSON
 * and the database. PolicyColumnInfo resolves the six column keys once from the schema. An
 * instance takes its realm, row and column info from the thread-local object context in
 * BaseRealm.objectContext, which the creators here set just before construction and clear
 * afterwards. studentId is the primary key: the update and JSON paths look rows up by it, and its
 * setter refuses changes once an object exists. The strictRule link is delegated to the StrictRule
 * proxy, with identity caches passed along.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vn.renlerio.kidsonline.parent.data.model.base.Policy;
import vn.renlerio.kidsonline.parent.data.model.base.StrictRule;

public class vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy extends Policy
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface {

    /**
     * Holds the native column key of each of the six persisted Policy fields, looked up by name in
     * the Policy object schema. Every accessor and static helper indexes rows through these keys,
     * never by field name.
     */
    static final class PolicyColumnInfo extends ColumnInfo {
        long policyViColKey;
        long policyEnColKey;
        long useStrictColKey;
        long strictRuleColKey;
        long moduleColKey;
        long studentIdColKey;

        PolicyColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the six addColumnDetails calls below and the six persisted properties
            // declared in createExpectedObjectSchemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Policy");
            // Each call maps the Java field name to the internal column name (identical here) and
            // returns that column's key in the given schema.
            this.policyViColKey = addColumnDetails("policyVi", "policyVi", objectSchemaInfo);
            this.policyEnColKey = addColumnDetails("policyEn", "policyEn", objectSchemaInfo);
            this.useStrictColKey = addColumnDetails("useStrict", "useStrict", objectSchemaInfo);
            this.strictRuleColKey = addColumnDetails("strictRule", "strictRule", objectSchemaInfo);
            this.moduleColKey = addColumnDetails("module", "module", objectSchemaInfo);
            this.studentIdColKey = addColumnDetails("studentId", "studentId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class copies its own state, then copy(src, this) carries
         * over the six keys.
         */
        PolicyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent copy of these keys with the requested mutability, built through
         * the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PolicyColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PolicyColumnInfo, so any other ColumnInfo subtype throws
         * ClassCastException. A column key added to this class must also be copied here, or copies
         * keep the field's default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PolicyColumnInfo src = (PolicyColumnInfo) rawSrc;
            final PolicyColumnInfo dst = (PolicyColumnInfo) rawDst;
            dst.policyViColKey = src.policyViColKey;
            dst.policyEnColKey = src.policyEnColKey;
            dst.useStrictColKey = src.useStrictColKey;
            dst.strictRuleColKey = src.strictRuleColKey;
            dst.moduleColKey = src.moduleColKey;
            dst.studentIdColKey = src.studentIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled together with proxyState by realm$injectObjectContext; every getter and setter
     * indexes the row through it.
     */
    private PolicyColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row, and tracks whether construction is still running,
     * which the setters branch on.
     */
    private ProxyState<Policy> proxyState;

    /**
     * proxyState must already be non-null here, or this line throws NullPointerException.
     * realm$injectObjectContext fills it from the context that the creators in this class set just
     * before calling new. Marking construction finished switches the setters from default-value
     * mode to checked writes.
     */
    vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * A second call returns at once, so an already bound proxy keeps its row. Otherwise it copies
     * realm, row, column info, the default-value flag and the excluded field names out of the
     * current object context, which the caller must have set beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PolicyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Policy>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The value is never cached on the proxy: checkIfValid guards the realm, then every call reads
     * the current row contents.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$policyVi() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.policyViColKey);
    }

    @Override
    public void realmSet$policyVi(String value) {
        // During construction the write is kept only if the context accepts default values.
        // newProxyInstance and the lookup branches of copyOrUpdate and
        // createOrUpdateUsingJsonObject set that flag to false, so their proxies drop it. A kept
        // write goes through Table with the last argument true, marking it as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.policyViColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.policyViColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction: validate the realm, then write through the row. Null clears the
        // cell, which the schema allows because policyVi is not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.policyViColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.policyViColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$policyEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.policyEnColKey);
    }

    /**
     * Same two-phase write as realmSet$policyVi, applied to the policyEn column.
     */
    @Override
    public void realmSet$policyEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.policyEnColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.policyEnColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.policyEnColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.policyEnColKey, value);
        }
    }

    /**
     * The column is a nullable integer stored as a long. A null cell maps to null; otherwise the
     * long is narrowed to int, which is lossless for values stored through the Integer setters.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$useStrict() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useStrictColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.useStrictColKey);
    }

    /**
     * The Integer is unboxed and widened to long for storage; null maps to a null cell, as the
     * column is not required.
     */
    @Override
    public void realmSet$useStrict(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useStrictColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.useStrictColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useStrictColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.useStrictColKey, (long) value);
        }
    }

    /**
     * An empty link returns null. Otherwise a managed StrictRule is obtained for the linked object
     * key, with default values off and no excluded fields.
     */
    @Override
    public vn.renlerio.kidsonline.parent.data.model.base.StrictRule realmGet$strictRule() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.strictRuleColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(vn.renlerio.kidsonline.parent.data.model.base.StrictRule.class, proxyState.getRow$realm().getLink(columnInfo.strictRuleColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$strictRule(vn.renlerio.kidsonline.parent.data.model.base.StrictRule value) {
        // The cast requires the owning realm to be a Realm, because copyToRealm is needed below
        // for unmanaged values.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are skipped during construction. createOrUpdateUsingJsonObject
            // excludes strictRule whenever the JSON contains it, because it links the JSON value
            // itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("strictRule")) {
                return;
            }
            // A link must point at a row, so an unmanaged StrictRule is copied into this realm
            // first and the managed copy is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.strictRuleColKey);
            } else {
                // checkValidObject validates the target before its object key is written into the
                // link column, flagged as a default value.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.strictRuleColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.strictRuleColKey);
            return;
        }
        // Unlike the construction branch, no copy is made here, so value is expected to be managed
        // already; checkValidObject validates it before the link is set.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.strictRuleColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same nullable int read as realmGet$useStrict, for the module column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$module() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.moduleColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.moduleColKey);
    }

    /**
     * Same two-phase nullable integer write as realmSet$useStrict, for the module column.
     */
    @Override
    public void realmSet$module(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moduleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.moduleColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.moduleColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.moduleColKey, (long) value);
        }
    }

    /**
     * Reads the primary key column, which may hold null because it is declared nullable.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$studentId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.studentIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.studentIdColKey);
    }

    /**
     * studentId is the primary key and is fixed when the row is created with it. During
     * construction the call is ignored. Afterwards it validates the realm and always throws
     * RealmException, even when the new value equals the stored one.
     */
    @Override
    public void realmSet$studentId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'studentId' cannot be changed after object was created.");
    }

    /**
     * Declares the expected table: class Policy, not embedded, six persisted and no computed
     * properties. The three flags of addPersistedProperty are primary key, indexed and required,
     * so only studentId is a primary key and no column is required. strictRule is an object link
     * to the StrictRule class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Policy", false, 6, 0);
        builder.addPersistedProperty("", "policyVi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "policyEn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "useStrict", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "strictRule", RealmFieldType.OBJECT, "StrictRule");
        builder.addPersistedProperty("", "module", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "studentId", RealmFieldType.INTEGER, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given runtime schema, which must contain the Policy
     * class.
     */
    public static PolicyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PolicyColumnInfo(schemaInfo);
    }

    /**
     * Maps a JSONObject onto a managed Policy. With update true it first tries to reuse the row
     * whose studentId matches; otherwise it creates a row keyed by the JSON studentId. Only keys
     * present in the JSON are written, so absent keys leave the row as it is, and JSON null clears
     * a field.
     */
    public static Policy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Policy.class);
            PolicyColumnInfo columnInfo = (PolicyColumnInfo) realm.getSchema().getColumnInfo(Policy.class);
            long pkColumnKey = columnInfo.studentIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null looks for the row whose primary key is null, since the column allows
            // null; any other value is matched as a long.
            if (json.isNull("studentId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("studentId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its row from the thread-local context, so the
                // context is set just around new and cleared in finally even if construction
                // throws. Default values are off, so the existing row is not touched.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Policy.class), false, Collections.<String> emptyList());
                    obj = new vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            // Excluding strictRule makes realmSet$strictRule skip it during creation, because the
            // JSON value is linked further down.
            if (json.has("strictRule")) {
                excludeFields.add("strictRule");
            }
            // A row cannot exist without its key, so a missing studentId throws
            // IllegalArgumentException. An explicit null still creates a row whose key is null.
            if (json.has("studentId")) {
                if (json.isNull("studentId")) {
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy) realm.createObjectInternal(Policy.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy) realm.createObjectInternal(Policy.class, json.getInt("studentId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'studentId'.");
            }
        }
        // The object is now managed and fully constructed, so each setter below performs a checked
        // write.
        final vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) obj;
        if (json.has("policyVi")) {
            if (json.isNull("policyVi")) {
                objProxy.realmSet$policyVi(null);
            } else {
                objProxy.realmSet$policyVi((String) json.getString("policyVi"));
            }
        }
        if (json.has("policyEn")) {
            if (json.isNull("policyEn")) {
                objProxy.realmSet$policyEn(null);
            } else {
                objProxy.realmSet$policyEn((String) json.getString("policyEn"));
            }
        }
        if (json.has("useStrict")) {
            if (json.isNull("useStrict")) {
                objProxy.realmSet$useStrict(null);
            } else {
                objProxy.realmSet$useStrict((int) json.getInt("useStrict"));
            }
        }
        // The nested object is created or updated by the StrictRule proxy with the same update
        // flag, then linked. A non-object value there makes getJSONObject throw JSONException.
        if (json.has("strictRule")) {
            if (json.isNull("strictRule")) {
                objProxy.realmSet$strictRule(null);
            } else {
                vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("strictRule"), update);
                objProxy.realmSet$strictRule(strictRuleObj);
            }
        }
        if (json.has("module")) {
            if (json.isNull("module")) {
                objProxy.realmSet$module(null);
            } else {
                objProxy.realmSet$module((int) json.getInt("module"));
            }
        }
        // studentId is not written again: it was fixed when the row was found or created, and its
        // setter would throw on a managed object.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Policy, accepting the keys in any order, then
     * copies it into the realm with copyToRealmOrUpdate, so a stored row with the same studentId
     * is updated rather than duplicated. Unknown keys are skipped. A JSON null is consumed with
     * skipValue before the field is set to null.
     */
    @SuppressWarnings("cast")
    public static Policy createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final Policy obj = new Policy();
        // obj is a plain Policy, so these calls go to the Policy class's own setters, not to the
        // overrides in this proxy.
        final vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) obj;
        reader.beginObject();
        // Records presence, not value, so an explicit "studentId": null counts as present.
        boolean hasStudentId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("policyVi")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$policyVi((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$policyVi(null);
                }
            } else if (name.equals("policyEn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$policyEn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$policyEn(null);
                }
            } else if (name.equals("useStrict")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useStrict((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useStrict(null);
                }
            } else if (name.equals("strictRule")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The StrictRule proxy reads the nested object from the same reader. The loop
                    // then continues with the next name, so that call must consume exactly that
                    // nested object.
                    vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$strictRule(strictRuleObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strictRule(null);
                }
            } else if (name.equals("module")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$module((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$module(null);
                }
            } else if (name.equals("studentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$studentId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$studentId(null);
                }
                hasStudentId = true;
            } else {
                // Unknown names have their value skipped whole, nested objects and arrays
                // included, keeping the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the key may appear anywhere among
        // the fields.
        if (!hasStudentId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'studentId'.");
        }
        // The unmanaged object goes into the realm in one step. Because rows are matched on
        // studentId, a key that is already stored updates that row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context only for the
     * duration of the constructor.
     */
    static vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Policy.class), false, Collections.<String>emptyList());
        io.realm.vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy obj = new io.realm.vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting a Policy into this realm. An object already managed by the same
     * realm file is returned as it is. One managed on another thread is rejected. One already
     * handled during this operation is answered from the cache. With update true, a row with the
     * same studentId is reused and overwritten by update; otherwise copy creates a new row.
     */
    public static Policy copyOrUpdate(Realm realm, PolicyColumnInfo columnInfo, Policy object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects, and proxies without a realm, skip this shortcut and are copied like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so even an object from the same file,
            // if opened on another thread, is rejected.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation, so a
        // Policy reached twice through links ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Policy) cachedRealmObject;
        }

        Policy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Policy.class);
            long pkColumnKey = columnInfo.studentIdColKey;
            long rowIndex = Table.NO_MATCH;
            Number value = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            // No matching key, so the code falls back to creating a new row. The update flag is
            // still passed on, so nested objects may be updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy();
                    // Cached before update runs, so a link cycle that leads back to this source
                    // resolves to this row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and studentId 12 already stored, update overwrites that row;
        // with 12 absent, or with update false, copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's values. Scalar fields, the primary key included, go into
     * one OsObjectBuilder, so the row is created with all of them at once. The link is set
     * afterwards on the new proxy.
     */
    public static Policy copy(Realm realm, PolicyColumnInfo columnInfo, Policy newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Policy) cachedRealmObject;
        }

        final vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface unmanagedSource = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) newObject;

        Table table = realm.getTable(Policy.class);
        // flags carries the caller's ImportFlag set into the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.policyViColKey, unmanagedSource.realmGet$policyVi());
        builder.addString(columnInfo.policyEnColKey, unmanagedSource.realmGet$policyEn());
        builder.addInteger(columnInfo.useStrictColKey, unmanagedSource.realmGet$useStrict());
        builder.addInteger(columnInfo.moduleColKey, unmanagedSource.realmGet$module());
        // copy never looks up studentId and always asks for a new row; only copyOrUpdate decides
        // whether an existing row should be updated instead.
        builder.addInteger(columnInfo.studentIdColKey, unmanagedSource.realmGet$studentId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that should be taken by the method call
        vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = unmanagedSource.realmGet$strictRule();
        // realmSet$strictRule on the finished proxy is a checked managed write, so the StrictRule
        // is first resolved to a managed object. It comes from the cache if it was already copied;
        // otherwise the StrictRule proxy's copyOrUpdate produces it, using the same update flag
        // and cache.
        if (strictRuleObj == null) {
            realmObjectCopy.realmSet$strictRule(null);
        } else {
            vn.renlerio.kidsonline.parent.data.model.base.StrictRule cachestrictRule = (vn.renlerio.kidsonline.parent.data.model.base.StrictRule) cache.get(strictRuleObj);
            if (cachestrictRule != null) {
                realmObjectCopy.realmSet$strictRule(cachestrictRule);
            } else {
                vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.StrictRuleColumnInfo strictRuleColumnInfo = (vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.StrictRuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.base.StrictRule.class);
                vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRule = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.copyOrUpdate(realm, strictRuleColumnInfo, strictRuleObj, update, cache, flags);
                realmObjectCopy.realmSet$strictRule(strictRule);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Policy through native table calls, without building proxies, and returns its
     * object key. A Policy already managed by this realm file just returns its own key. A stored
     * row with the same studentId makes throwDuplicatePrimaryKeyException fire instead of an
     * overwrite.
     */
    public static long insert(Realm realm, Policy object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Policy.class);
        long tableNativePtr = table.getNativePtr();
        PolicyColumnInfo columnInfo = (PolicyColumnInfo) realm.getSchema().getColumnInfo(Policy.class);
        long pkColumnKey = columnInfo.studentIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            // Known to be non-null in this branch; the Integer is unboxed and widened to the long
            // the native search takes.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Create row
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is written, so a cycle back to this object finds its row instead
        // of inserting it again.
        cache.put(object, rowIndex);

        // Only non-null values are written, because this row was just created and its nullable
        // columns have not been set. The final false marks the write as not a default.
        String realmGet$policyVi = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyVi();
        if (realmGet$policyVi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyViColKey, rowIndex, realmGet$policyVi, false);
        }
        String realmGet$policyEn = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyEn();
        if (realmGet$policyEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyEnColKey, rowIndex, realmGet$policyEn, false);
        }
        Integer realmGet$useStrict = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$useStrict();
        if (realmGet$useStrict != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.useStrictColKey, rowIndex, realmGet$useStrict, false);
        }

        vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$strictRule();
        if (strictRuleObj != null) {
            // A StrictRule already inserted in this batch reuses its key; otherwise its own proxy
            // inserts it with the shared cache, and the key it returns becomes the link target.
            Long cachestrictRule = cache.get(strictRuleObj);
            if (cachestrictRule == null) {
                cachestrictRule = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.insert(realm, strictRuleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.strictRuleColKey, rowIndex, cachestrictRule, false);
        }
        Integer realmGet$module = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$module();
        if (realmGet$module != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.moduleColKey, rowIndex, realmGet$module, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and key column are resolved once for all
     * objects. Objects already in the cache are skipped, so a Policy that appears twice, or was
     * already inserted through a link, is written once. A managed object of this same realm is
     * only recorded under its own key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Policy.class);
        long tableNativePtr = table.getNativePtr();
        PolicyColumnInfo columnInfo = (PolicyColumnInfo) realm.getSchema().getColumnInfo(Policy.class);
        long pkColumnKey = columnInfo.studentIdColKey;
        Policy object = null;
        while (objects.hasNext()) {
            // The cast requires every element to be a Policy; any other model type throws
            // ClassCastException.
            object = (Policy) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Create row
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
                } else {
                    // A studentId that is already stored throws here, and the objects after it in
                    // the iterator are not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$policyVi = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyVi();
                if (realmGet$policyVi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.policyViColKey, rowIndex, realmGet$policyVi, false);
                }
                String realmGet$policyEn = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyEn();
                if (realmGet$policyEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.policyEnColKey, rowIndex, realmGet$policyEn, false);
                }
                Integer realmGet$useStrict = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$useStrict();
                if (realmGet$useStrict != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.useStrictColKey, rowIndex, realmGet$useStrict, false);
                }

                vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$strictRule();
                if (strictRuleObj != null) {
                    Long cachestrictRule = cache.get(strictRuleObj);
                    if (cachestrictRule == null) {
                        cachestrictRule = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.insert(realm, strictRuleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.strictRuleColKey, rowIndex, cachestrictRule, false);
                }
                Integer realmGet$module = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$module();
                if (realmGet$module != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.moduleColKey, rowIndex, realmGet$module, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same studentId is reused instead of raising an error. Every
     * column is written, with null clearing the cell and a null strictRule removing the link, so
     * the row ends up mirroring the object. Example: a stored row with policyEn "x", given an
     * object whose policyEn is null, ends with policyEn null.
     */
    public static long insertOrUpdate(Realm realm, Policy object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Policy.class);
        long tableNativePtr = table.getNativePtr();
        PolicyColumnInfo columnInfo = (PolicyColumnInfo) realm.getSchema().getColumnInfo(Policy.class);
        long pkColumnKey = columnInfo.studentIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Create row
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
        }
        cache.put(object, rowIndex);
        String realmGet$policyVi = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyVi();
        if (realmGet$policyVi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyViColKey, rowIndex, realmGet$policyVi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.policyViColKey, rowIndex, false);
        }
        String realmGet$policyEn = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyEn();
        if (realmGet$policyEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyEnColKey, rowIndex, realmGet$policyEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.policyEnColKey, rowIndex, false);
        }
        Integer realmGet$useStrict = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$useStrict();
        if (realmGet$useStrict != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.useStrictColKey, rowIndex, realmGet$useStrict, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useStrictColKey, rowIndex, false);
        }

        vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$strictRule();
        if (strictRuleObj != null) {
            Long cachestrictRule = cache.get(strictRuleObj);
            if (cachestrictRule == null) {
                // Nested objects also go through the StrictRule proxy's insertOrUpdate rather than
                // insert, sharing the same cache.
                cachestrictRule = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.insertOrUpdate(realm, strictRuleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.strictRuleColKey, rowIndex, cachestrictRule, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.strictRuleColKey, rowIndex);
        }
        Integer realmGet$module = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$module();
        if (realmGet$module != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.moduleColKey, rowIndex, realmGet$module, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the batch insert's skip-if-cached rule. Since rows are
     * matched by studentId, two distinct objects with the same key write to one row, and the
     * values of the later one win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Policy.class);
        long tableNativePtr = table.getNativePtr();
        PolicyColumnInfo columnInfo = (PolicyColumnInfo) realm.getSchema().getColumnInfo(Policy.class);
        long pkColumnKey = columnInfo.studentIdColKey;
        Policy object = null;
        while (objects.hasNext()) {
            object = (Policy) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Create row
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$studentId());
                }
                cache.put(object, rowIndex);
                String realmGet$policyVi = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyVi();
                if (realmGet$policyVi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.policyViColKey, rowIndex, realmGet$policyVi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.policyViColKey, rowIndex, false);
                }
                String realmGet$policyEn = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$policyEn();
                if (realmGet$policyEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.policyEnColKey, rowIndex, realmGet$policyEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.policyEnColKey, rowIndex, false);
                }
                Integer realmGet$useStrict = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$useStrict();
                if (realmGet$useStrict != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.useStrictColKey, rowIndex, realmGet$useStrict, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.useStrictColKey, rowIndex, false);
                }

                vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$strictRule();
                if (strictRuleObj != null) {
                    Long cachestrictRule = cache.get(strictRuleObj);
                    if (cachestrictRule == null) {
                        cachestrictRule = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.insertOrUpdate(realm, strictRuleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.strictRuleColKey, rowIndex, cachestrictRule, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.strictRuleColKey, rowIndex);
                }
                Integer realmGet$module = ((vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) object).realmGet$module();
                if (realmGet$module != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.moduleColKey, rowIndex, realmGet$module, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moduleColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Policy, following the strictRule link down to
     * maxDepth; beyond that depth, or for null input, it returns null. The cache keeps each copy
     * with the shallowest depth it was reached at, so an object reached from several places
     * becomes one unmanaged instance.
     */
    public static Policy createDetachedCopy(Policy realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Policy unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Policy();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Policy)cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same instance is refilled and links
            // that were cut off deeper are now followed further. Example: with maxDepth 2, a
            // Policy first copied at depth 2 had its strictRule cut (depth 3 > 2); meeting it
            // again at depth 1 refills it and copies strictRule at depth 2.
            unmanagedObject = (Policy)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) unmanagedObject;
        vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) realmObject;
        // Casting to Realm requires the source to belong to a Realm instance.
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        Realm realm = (Realm) baseRealm;

        unmanagedCopy.realmSet$policyVi(realmSource.realmGet$policyVi());
        unmanagedCopy.realmSet$policyEn(realmSource.realmGet$policyEn());
        unmanagedCopy.realmSet$useStrict(realmSource.realmGet$useStrict());

        // Deep copy of strictRule
        unmanagedCopy.realmSet$strictRule(vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.createDetachedCopy(realmSource.realmGet$strictRule(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$module(realmSource.realmGet$module());
        // unmanagedCopy is a plain Policy, so this goes to the Policy class's own setter, not to
        // the throwing primary-key override in this proxy.
        unmanagedCopy.realmSet$studentId(realmSource.realmGet$studentId());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with all of newObject's fields in one builder pass. For
     * the link, null clears it, a cached StrictRule is reused, and otherwise the StrictRule
     * proxy's copyOrUpdate runs with update true. Returns the managed object that was passed in,
     * which now holds the new values.
     */
    static Policy update(Realm realm, PolicyColumnInfo columnInfo, Policy realmObject, Policy newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface realmObjectTarget = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) realmObject;
        final vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxyInterface) newObject;
        Table table = realm.getTable(Policy.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.policyViColKey, realmObjectSource.realmGet$policyVi());
        builder.addString(columnInfo.policyEnColKey, realmObjectSource.realmGet$policyEn());
        builder.addInteger(columnInfo.useStrictColKey, realmObjectSource.realmGet$useStrict());

        vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRuleObj = realmObjectSource.realmGet$strictRule();
        if (strictRuleObj == null) {
            builder.addNull(columnInfo.strictRuleColKey);
        } else {
            vn.renlerio.kidsonline.parent.data.model.base.StrictRule cachestrictRule = (vn.renlerio.kidsonline.parent.data.model.base.StrictRule) cache.get(strictRuleObj);
            if (cachestrictRule != null) {
                builder.addObject(columnInfo.strictRuleColKey, cachestrictRule);
            } else {
                vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.StrictRuleColumnInfo strictRuleColumnInfo = (vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.StrictRuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.base.StrictRule.class);
                vn.renlerio.kidsonline.parent.data.model.base.StrictRule strictRule = vn_renlerio_kidsonline_parent_data_model_base_StrictRuleRealmProxy.copyOrUpdate(realm, strictRuleColumnInfo, strictRuleObj, true, cache, flags);
                builder.addObject(columnInfo.strictRuleColKey, strictRule);
            }
        }
        builder.addInteger(columnInfo.moduleColKey, realmObjectSource.realmGet$module());
        // copyOrUpdate found this row by the same studentId, so the key written here equals the
        // stored one.
        builder.addInteger(columnInfo.studentIdColKey, realmObjectSource.realmGet$studentId());

        // Writes all the values collected above to the row in a single native call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reads each field through the managed getters. An object that is no longer valid prints
     * "Invalid object" instead of failing. The link shows only the type name "StrictRule" and is
     * not expanded. Example: "Policy =
     * proxy[{policyVi:a},{policyEn:null},{useStrict:1},{strictRule:null},{module:2},{studentId:5}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Policy = proxy[");
        stringBuilder.append("{policyVi:");
        stringBuilder.append(realmGet$policyVi() != null ? realmGet$policyVi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{policyEn:");
        stringBuilder.append(realmGet$policyEn() != null ? realmGet$policyEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useStrict:");
        stringBuilder.append(realmGet$useStrict() != null ? realmGet$useStrict() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strictRule:");
        stringBuilder.append(realmGet$strictRule() != null ? "StrictRule" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{module:");
        stringBuilder.append(realmGet$module() != null ? realmGet$module() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentId:");
        stringBuilder.append(realmGet$studentId() != null ? realmGet$studentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the other proxies and helpers reach this object's realm and row, as copyOrUpdate and
     * insert do when checking whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm path, table name and object key, so it identifies the stored row, not
     * the field values: proxies of one row hash alike. The 64-bit object key is folded into an int
     * by xoring its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both proxies point at the same object key in the same table of the same
     * realm file, with the same frozen state and the same version; field values are never
     * compared. So a frozen snapshot never equals its live counterpart, and proxies at different
     * versions of one row differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy aPolicy = (vn_renlerio_kidsonline_parent_data_model_base_PolicyRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aPolicy.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPolicy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPolicy.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the schema class name, the same string as ClassNameHelper.INTERNAL_CLASS_NAME and
     * the name used in createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Policy";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Policy";
    }
}
