/*
 * Maps the FaceIdentity model onto a Realm table row of thirteen columns and moves its data in and
 * out of Realm. Column keys are resolved once into FaceIdentityColumnInfo, and every accessor on a
 * managed instance reads or writes the row through proxyState using those keys. Static helpers
 * create or update rows from a JSONObject, a JsonReader stream or an unmanaged object, matching
 * existing rows by the nullable integer primary key id. createDetachedCopy turns a managed row
 * back into a plain FaceIdentity. Each proxy constructed in this file is built right after the
 * thread's BaseRealm.objectContext is filled with realm, row and column info, and that context is
 * cleared straight afterwards.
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

import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;

// Managed proxy for FaceIdentity; field accessors read from and write to the backing Realm row.
public class vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy extends FaceIdentity
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface {

    /**
     * Holds the native column key of each persisted FaceIdentity property, one long per column, so
     * accessors and the bulk writers below can address cells without looking names up again.
     * Adding a property means adding a field here, a line in the schema constructor and a line in
     * copy(ColumnInfo, ColumnInfo).
     */
    static final class FaceIdentityColumnInfo extends ColumnInfo {
        long idColKey;
        long sourceTypeColKey;
        long imagePathColKey;
        long imageNameColKey;
        long facePathColKey;
        long awsUrlColKey;
        long awsBucketNameColKey;
        long awsFaceCollectionNameColKey;
        long awsFaceCollectionFaceIdColKey;
        long awsFaceCollectionImageIdColKey;
        long isFeatureImageColKey;
        long createdAtColKey;
        long selectedColKey;

        /**
         * Resolves each key by property name from the schema's FaceIdentity entry. The 13 passed
         * to super matches the thirteen addColumnDetails calls below, so the count has to change
         * together with the field list.
         */
        FaceIdentityColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FaceIdentity");
            // The two name arguments are identical for every property, so no field is stored under
            // a column name that differs from its own.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.sourceTypeColKey = addColumnDetails("sourceType", "sourceType", objectSchemaInfo);
            this.imagePathColKey = addColumnDetails("imagePath", "imagePath", objectSchemaInfo);
            this.imageNameColKey = addColumnDetails("imageName", "imageName", objectSchemaInfo);
            this.facePathColKey = addColumnDetails("facePath", "facePath", objectSchemaInfo);
            this.awsUrlColKey = addColumnDetails("awsUrl", "awsUrl", objectSchemaInfo);
            this.awsBucketNameColKey = addColumnDetails("awsBucketName", "awsBucketName", objectSchemaInfo);
            this.awsFaceCollectionNameColKey = addColumnDetails("awsFaceCollectionName", "awsFaceCollectionName", objectSchemaInfo);
            this.awsFaceCollectionFaceIdColKey = addColumnDetails("awsFaceCollectionFaceId", "awsFaceCollectionFaceId", objectSchemaInfo);
            this.awsFaceCollectionImageIdColKey = addColumnDetails("awsFaceCollectionImageId", "awsFaceCollectionImageId", objectSchemaInfo);
            this.isFeatureImageColKey = addColumnDetails("isFeatureImage", "isFeatureImage", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.selectedColKey = addColumnDetails("selected", "selected", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes the source and the mutability flag,
         * then copy(src, this) transfers the thirteen subclass key fields.
         */
        FaceIdentityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a duplicate of this key set with the same thirteen keys, mutable or not as
            // requested.
            return new FaceIdentityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume FaceIdentityColumnInfo arguments; any other ColumnInfo subclass
            // throws ClassCastException. Every key field must be listed below, or the copy would
            // keep that field at its Java default instead of the source key.
            final FaceIdentityColumnInfo src = (FaceIdentityColumnInfo) rawSrc;
            final FaceIdentityColumnInfo dst = (FaceIdentityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.sourceTypeColKey = src.sourceTypeColKey;
            dst.imagePathColKey = src.imagePathColKey;
            dst.imageNameColKey = src.imageNameColKey;
            dst.facePathColKey = src.facePathColKey;
            dst.awsUrlColKey = src.awsUrlColKey;
            dst.awsBucketNameColKey = src.awsBucketNameColKey;
            dst.awsFaceCollectionNameColKey = src.awsFaceCollectionNameColKey;
            dst.awsFaceCollectionFaceIdColKey = src.awsFaceCollectionFaceIdColKey;
            dst.awsFaceCollectionImageIdColKey = src.awsFaceCollectionImageIdColKey;
            dst.isFeatureImageColKey = src.isFeatureImageColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.selectedColKey = src.selectedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row's table; assigned together with proxyState in
     * realm$injectObjectContext and read by every accessor.
     */
    private FaceIdentityColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and records whether construction is still running and
     * whether default values are accepted; null until realm$injectObjectContext runs.
     */
    private ProxyState<FaceIdentity> proxyState;

    vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run on this instance for this line not to throw. Marking construction finished
        // makes later setters take the write-through branch; before that, setters either drop
        // values or store them as defaults, depending on acceptDefaultValue.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a repeated call cannot rebind the proxy to a different row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill with objectContext.set just before constructing a
        // proxy and clear just after; the values copied below are whatever those callers stored.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FaceIdentityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FaceIdentity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters run during construction reach the row. Every
        // caller in this file passes false, so assignments made while the proxy is being built are
        // dropped and the row keeps its stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$id() {
        // Every accessor first checks that the owning Realm is still usable. A null cell returns
        // null; otherwise the stored long is narrowed with (int), so a value outside int range
        // wraps, e.g. 4294967297 reads back as 1.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        // During construction the primary key write is dropped, because the proxy is bound to a
        // row that already has its key. After construction any call, even with the current value,
        // throws RealmException once the Realm has passed its validity check.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$sourceType() {
        // Same null-then-narrow read as realmGet$id; a null cell yields null, never 0.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sourceTypeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sourceTypeColKey);
    }

    @Override
    public void realmSet$sourceType(Integer value) {
        // During construction the value reaches the row only when acceptDefaultValue is set, and
        // then through the table with the trailing true that flags it as a default write;
        // otherwise it is dropped and the row keeps its stored value. After construction a null
        // clears the cell and any other value is widened to long and written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.sourceTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Validity is checked before the row is touched, so a closed Realm fails here rather than
        // inside the row call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceTypeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.sourceTypeColKey, value);
        }
    }

    @Override
    public String realmGet$imagePath() {
        // Strings need no null test or conversion; the row's getString result is returned as is.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imagePathColKey);
    }

    @Override
    public void realmSet$imagePath(String value) {
        // Same construction and null rules as realmSet$sourceType, with setString in place of
        // setLong and imagePathColKey in both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imagePathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.imagePathColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imagePathColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imagePathColKey, value);
        }
    }

    @Override
    public String realmGet$imageName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageNameColKey);
    }

    @Override
    public void realmSet$imageName(String value) {
        // A null passed during construction with acceptDefaultValue set is stored as a null
        // default rather than skipped, matching the other optional columns.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.imageNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageNameColKey, value);
        }
    }

    @Override
    public String realmGet$facePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.facePathColKey);
    }

    @Override
    public void realmSet$facePath(String value) {
        // Both branches must use facePathColKey; a mismatch would send construction-time defaults
        // and later writes to different columns.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.facePathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.facePathColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.facePathColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.facePathColKey, value);
        }
    }

    @Override
    public String realmGet$awsUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.awsUrlColKey);
    }

    @Override
    public void realmSet$awsUrl(String value) {
        // No format check is made on the text; any string passed is stored in the awsUrl column
        // unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awsUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.awsUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.awsUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.awsUrlColKey, value);
        }
    }

    @Override
    public String realmGet$awsBucketName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.awsBucketNameColKey);
    }

    @Override
    public void realmSet$awsBucketName(String value) {
        // Same two-branch rule as the other string setters, writing awsBucketNameColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awsBucketNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.awsBucketNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.awsBucketNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.awsBucketNameColKey, value);
        }
    }

    @Override
    public String realmGet$awsFaceCollectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.awsFaceCollectionNameColKey);
    }

    @Override
    public void realmSet$awsFaceCollectionName(String value) {
        // Same two-branch rule, writing awsFaceCollectionNameColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awsFaceCollectionNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.awsFaceCollectionNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.awsFaceCollectionNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.awsFaceCollectionNameColKey, value);
        }
    }

    @Override
    public String realmGet$awsFaceCollectionFaceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.awsFaceCollectionFaceIdColKey);
    }

    @Override
    public void realmSet$awsFaceCollectionFaceId(String value) {
        // awsFaceCollectionFaceId is an ordinary optional string column in the schema, not a key,
        // so two rows may hold the same value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awsFaceCollectionFaceIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.awsFaceCollectionFaceIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.awsFaceCollectionFaceIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.awsFaceCollectionFaceIdColKey, value);
        }
    }

    @Override
    public String realmGet$awsFaceCollectionImageId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.awsFaceCollectionImageIdColKey);
    }

    @Override
    public void realmSet$awsFaceCollectionImageId(String value) {
        // Same two-branch rule, writing awsFaceCollectionImageIdColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awsFaceCollectionImageIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.awsFaceCollectionImageIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.awsFaceCollectionImageIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.awsFaceCollectionImageIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$isFeatureImage() {
        // Stored as a nullable integer column, not a boolean: a null cell returns null, and any
        // stored number, not only 0 or 1, comes back after narrowing to int.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isFeatureImageColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isFeatureImageColKey);
    }

    @Override
    public void realmSet$isFeatureImage(Integer value) {
        // Any int is accepted, not just 0 and 1; null clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFeatureImageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.isFeatureImageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFeatureImageColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.isFeatureImageColKey, value);
        }
    }

    @Override
    public Long realmGet$createdAt() {
        // Unlike the Integer columns, the long is returned without narrowing, so the full 64-bit
        // range round-trips; a null cell still maps to null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(Long value) {
        // The Long is unboxed for setLong, so a value such as 3000000000 is stored whole.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.createdAtColKey, value);
        }
    }

    @Override
    public boolean realmGet$selected() {
        // selected is declared required in the schema, which is why there is no null check and the
        // getter returns a primitive boolean.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.selectedColKey);
    }

    @Override
    public void realmSet$selected(boolean value) {
        // No null branch exists because the parameter is a primitive boolean; the construction
        // rules otherwise match the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.selectedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.selectedColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this class expects; the 13 matches the thirteen addPersistedProperty
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FaceIdentity", false, 13, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
        // Only id, on the line above, is flagged as primary key, and it is not required, so one
        // row may carry a null id; sourceType through createdAt are optional as well.
        builder.addPersistedProperty("", "sourceType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "imagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "facePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "awsUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "awsBucketName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "awsFaceCollectionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "awsFaceCollectionFaceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "awsFaceCollectionImageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isFeatureImage", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, false);
        // selected is the single required property, which is why its accessors use a primitive
        // boolean and both JSON readers reject a null for it.
        builder.addPersistedProperty("", "selected", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialization, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column keys afresh from the given schemaInfo.
     */
    public static FaceIdentityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FaceIdentityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // This name and ClassNameHelper's constant must equal the table name used in the schema
        // lookups above.
        return "FaceIdentity";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FaceIdentity";
    }

    /**
     * Applies a JSONObject to the Realm. With update set, an existing row whose id equals json's
     * id, or whose id is null when json's id is null, is wrapped and overwritten; otherwise a new
     * row is created with that key. Only keys present in the JSON are written, so absent fields
     * keep their stored values, while an explicit JSON null clears a nullable column. For example
     * {"id":7,"awsUrl":null} with update sets row 7's awsUrl to null and leaves its other columns
     * as they were.
     */
    @SuppressWarnings("cast")
    public static FaceIdentity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FaceIdentity.class);
            FaceIdentityColumnInfo columnInfo = (FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "id" is missing, so an update without an id
            // looks for the row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // Table.NO_MATCH means no row holds this key; a proxy is built only for a real match.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and nothing is excluded. The finally clears the
                    // thread-local context even if construction throws, so a later proxy on this
                    // thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FaceIdentity.class), false, Collections.<String> emptyList());
                    obj = new vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Unlike the lookup above, a missing id
        // key is rejected here, while an explicit null id creates the row with a null key.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy) realm.createObjectInternal(FaceIdentity.class, null, true, excludeFields);
            } else {
                // The row is created with the parsed id as its primary key, and excludeFields is
                // empty so no column is skipped.
                obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy) realm.createObjectInternal(FaceIdentity.class, json.getInt("id"), true, excludeFields);
            }
        }
        // Each optional column below follows one rule: an absent key leaves the column untouched,
        // a JSON null stores null, and any other value is converted by the JSONObject getter and
        // written through the proxy setter. A value of the wrong type, such as "abc" for
        // sourceType, makes getInt throw JSONException.
        if (json.has("sourceType")) {
            if (json.isNull("sourceType")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$sourceType(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$sourceType((int) json.getInt("sourceType"));
            }
        }
        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$imagePath(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$imagePath((String) json.getString("imagePath"));
            }
        }
        if (json.has("imageName")) {
            if (json.isNull("imageName")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$imageName(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$imageName((String) json.getString("imageName"));
            }
        }
        if (json.has("facePath")) {
            if (json.isNull("facePath")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$facePath(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$facePath((String) json.getString("facePath"));
            }
        }
        if (json.has("awsUrl")) {
            if (json.isNull("awsUrl")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsUrl(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsUrl((String) json.getString("awsUrl"));
            }
        }
        if (json.has("awsBucketName")) {
            if (json.isNull("awsBucketName")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsBucketName(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsBucketName((String) json.getString("awsBucketName"));
            }
        }
        if (json.has("awsFaceCollectionName")) {
            if (json.isNull("awsFaceCollectionName")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsFaceCollectionName(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsFaceCollectionName((String) json.getString("awsFaceCollectionName"));
            }
        }
        if (json.has("awsFaceCollectionFaceId")) {
            if (json.isNull("awsFaceCollectionFaceId")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsFaceCollectionFaceId(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsFaceCollectionFaceId((String) json.getString("awsFaceCollectionFaceId"));
            }
        }
        if (json.has("awsFaceCollectionImageId")) {
            if (json.isNull("awsFaceCollectionImageId")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsFaceCollectionImageId(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$awsFaceCollectionImageId((String) json.getString("awsFaceCollectionImageId"));
            }
        }
        if (json.has("isFeatureImage")) {
            if (json.isNull("isFeatureImage")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$isFeatureImage(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$isFeatureImage((int) json.getInt("isFeatureImage"));
            }
        }
        // createdAt uses getLong, so a number beyond int range such as 3000000000 is kept whole.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$createdAt((Long) json.getLong("createdAt"));
            }
        }
        // A present null for the required selected field throws IllegalArgumentException, and this
        // happens after the columns above have already been written to the row.
        if (json.has("selected")) {
            if (json.isNull("selected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selected' to null.");
            } else {
                ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj).realmSet$selected((boolean) json.getBoolean("selected"));
            }
        }
        // Returns the proxy bound to the created or updated row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged FaceIdentity, then hands it to
     * copyToRealmOrUpdate. Unlike the JSONObject path, the whole object is built before anything
     * touches Realm, and unknown names are skipped with their values. If the write goes through
     * update below, which sets all thirteen columns, a field missing from the stream overwrites
     * the stored value with the new object's own value.
     */
    @SuppressWarnings("cast")
    public static FaceIdentity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set whenever the name "id" appears, even with a null value, so {"id":null} passes the
        // check after the loop, while an object without "id" is rejected only after it has been
        // read to the end.
        boolean jsonHasPrimaryKey = false;
        final FaceIdentity obj = new FaceIdentity();
        final vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peek before reading, because nextInt on a NULL token throws; nulls are consumed
                // with skipValue and stored as null instead.
                if (reader.peek() != JsonToken.NULL) {
                    // A fractional or out-of-range number, such as 3000000000, makes nextInt throw
                    // NumberFormatException.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id((Integer) null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("sourceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sourceType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sourceType((Integer) null);
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imagePath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imagePath((String) null);
                }
            } else if (name.equals("imageName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageName((String) null);
                }
            } else if (name.equals("facePath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$facePath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$facePath((String) null);
                }
            } else if (name.equals("awsUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$awsUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$awsUrl((String) null);
                }
            } else if (name.equals("awsBucketName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$awsBucketName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$awsBucketName((String) null);
                }
            } else if (name.equals("awsFaceCollectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$awsFaceCollectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$awsFaceCollectionName((String) null);
                }
            } else if (name.equals("awsFaceCollectionFaceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$awsFaceCollectionFaceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$awsFaceCollectionFaceId((String) null);
                }
            } else if (name.equals("awsFaceCollectionImageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$awsFaceCollectionImageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$awsFaceCollectionImageId((String) null);
                }
            } else if (name.equals("isFeatureImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isFeatureImage((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isFeatureImage((Integer) null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong keeps the full range that createdAt's Long column allows.
                    objProxy.realmSet$createdAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt((Long) null);
                }
            } else if (name.equals("selected")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$selected((boolean) reader.nextBoolean());
                } else {
                    // A null for the required selected field aborts parsing with
                    // IllegalArgumentException; nothing has reached Realm yet, because the copy
                    // happens only after the loop.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'selected' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object is the source; the returned value is the managed result, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context that
     * realm$injectObjectContext reads, constructing the proxy, then clearing the context.
     */
    static vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FaceIdentity.class), false, Collections.<String> emptyList());
        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy obj = new vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed FaceIdentity for object in this Realm. A live proxy with this Realm's
     * path is returned as is, and one from another thread is rejected. Otherwise the cache, and
     * with update a primary-key lookup, decide between update and copy. Frozen proxies skip the
     * first check and are treated like unmanaged sources.
     */
    public static FaceIdentity copyOrUpdate(Realm realm, FaceIdentityColumnInfo columnInfo, FaceIdentity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so a proxy from the same file but
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in the same operation returns its earlier result instead
        // of producing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FaceIdentity) cachedRealmObject;
        }

        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FaceIdentity.class);
            long pkColumnKey = columnInfo.idColKey;
            Number value = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is matched against the row whose key is null, mirroring the nullable
            // primary key in the schema.
            if (value == null) {
              rowIndex = table.findFirstNull(pkColumnKey);
            } else {
              rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            // No match turns an update request into a plain copy, which inserts a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy();
                    // The existing row's proxy is cached before update runs, so later references
                    // to the same source resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row: all thirteen values are gathered into an OsObjectBuilder,
     * createNewObject writes the row, and newProxyInstance wraps it. The result is cached under
     * newObject so a repeated source maps to the same proxy.
     */
    public static FaceIdentity copy(Realm realm, FaceIdentityColumnInfo columnInfo, FaceIdentity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FaceIdentity) cachedRealmObject;
        }

        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface unmanagedSource = (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) newObject;

        Table table = realm.getTable(FaceIdentity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        // Nullable getters hand their value, null included, straight to the builder; selected
        // always supplies a concrete boolean.
        builder.addInteger(columnInfo.sourceTypeColKey, unmanagedSource.realmGet$sourceType());
        builder.addString(columnInfo.imagePathColKey, unmanagedSource.realmGet$imagePath());
        builder.addString(columnInfo.imageNameColKey, unmanagedSource.realmGet$imageName());
        builder.addString(columnInfo.facePathColKey, unmanagedSource.realmGet$facePath());
        builder.addString(columnInfo.awsUrlColKey, unmanagedSource.realmGet$awsUrl());
        builder.addString(columnInfo.awsBucketNameColKey, unmanagedSource.realmGet$awsBucketName());
        builder.addString(columnInfo.awsFaceCollectionNameColKey, unmanagedSource.realmGet$awsFaceCollectionName());
        builder.addString(columnInfo.awsFaceCollectionFaceIdColKey, unmanagedSource.realmGet$awsFaceCollectionFaceId());
        builder.addString(columnInfo.awsFaceCollectionImageIdColKey, unmanagedSource.realmGet$awsFaceCollectionImageId());
        builder.addInteger(columnInfo.isFeatureImageColKey, unmanagedSource.realmGet$isFeatureImage());
        builder.addInteger(columnInfo.createdAtColKey, unmanagedSource.realmGet$createdAt());
        builder.addBoolean(columnInfo.selectedColKey, unmanagedSource.realmGet$selected());

        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes object as a new row without building a proxy and returns its row key. A live proxy
     * with this Realm's path returns its own key and writes nothing. An existing row with the same
     * id, null included, makes throwDuplicatePrimaryKeyException throw. Because the row is new,
     * null fields are simply not written, while selected is written every time.
     */
    public static long insert(Realm realm, FaceIdentity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Looked up on every call; the batch overload fetches these once and reuses them for all
        // objects.
        Table table = realm.getTable(FaceIdentity.class);
        long tableNativePtr = table.getNativePtr();
        FaceIdentityColumnInfo columnInfo = (FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The null case searches for a row whose id is null, so two unmanaged objects with null
        // ids cannot both be inserted: the second finds the first and throws.
        Integer primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are filled, mapping this source object to its row
        // for the caller.
        cache.put(object, rowIndex);
        // The Number only serves the null test; a second getter call supplies the value, unboxed
        // to long.
        Number realmGet$sourceType = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType();
        if (realmGet$sourceType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType(), false);
        }
        String realmGet$imagePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imagePath();
        if (realmGet$imagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, rowIndex, realmGet$imagePath, false);
        }
        String realmGet$imageName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameColKey, rowIndex, realmGet$imageName, false);
        }
        String realmGet$facePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$facePath();
        if (realmGet$facePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facePathColKey, rowIndex, realmGet$facePath, false);
        }
        String realmGet$awsUrl = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsUrl();
        if (realmGet$awsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsUrlColKey, rowIndex, realmGet$awsUrl, false);
        }
        String realmGet$awsBucketName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsBucketName();
        if (realmGet$awsBucketName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsBucketNameColKey, rowIndex, realmGet$awsBucketName, false);
        }
        String realmGet$awsFaceCollectionName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionName();
        if (realmGet$awsFaceCollectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionNameColKey, rowIndex, realmGet$awsFaceCollectionName, false);
        }
        String realmGet$awsFaceCollectionFaceId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionFaceId();
        if (realmGet$awsFaceCollectionFaceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionFaceIdColKey, rowIndex, realmGet$awsFaceCollectionFaceId, false);
        }
        String realmGet$awsFaceCollectionImageId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionImageId();
        if (realmGet$awsFaceCollectionImageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionImageIdColKey, rowIndex, realmGet$awsFaceCollectionImageId, false);
        }
        Number realmGet$isFeatureImage = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage();
        if (realmGet$isFeatureImage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isFeatureImageColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage(), false);
        }
        Number realmGet$createdAt = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt(), false);
        }
        // selected has no null branch because its getter returns a primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$selected(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column keys are fetched once. Objects
     * already in cache are skipped, so one instance listed twice is inserted once, and live
     * proxies of this Realm are cached under their own key and left untouched. A duplicate id
     * among new objects still throws, stopping the loop after the earlier rows were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FaceIdentity.class);
        long tableNativePtr = table.getNativePtr();
        FaceIdentityColumnInfo columnInfo = (FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class);
        long pkColumnKey = columnInfo.idColKey;
        FaceIdentity object = null;
        while (objects.hasNext()) {
            object = (FaceIdentity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$sourceType = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType();
                if (realmGet$sourceType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType(), false);
                }
                String realmGet$imagePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imagePath();
                if (realmGet$imagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, rowIndex, realmGet$imagePath, false);
                }
                String realmGet$imageName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imageName();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameColKey, rowIndex, realmGet$imageName, false);
                }
                String realmGet$facePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$facePath();
                if (realmGet$facePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facePathColKey, rowIndex, realmGet$facePath, false);
                }
                String realmGet$awsUrl = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsUrl();
                if (realmGet$awsUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsUrlColKey, rowIndex, realmGet$awsUrl, false);
                }
                String realmGet$awsBucketName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsBucketName();
                if (realmGet$awsBucketName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsBucketNameColKey, rowIndex, realmGet$awsBucketName, false);
                }
                String realmGet$awsFaceCollectionName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionName();
                if (realmGet$awsFaceCollectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionNameColKey, rowIndex, realmGet$awsFaceCollectionName, false);
                }
                String realmGet$awsFaceCollectionFaceId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionFaceId();
                if (realmGet$awsFaceCollectionFaceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionFaceIdColKey, rowIndex, realmGet$awsFaceCollectionFaceId, false);
                }
                String realmGet$awsFaceCollectionImageId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionImageId();
                if (realmGet$awsFaceCollectionImageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionImageIdColKey, rowIndex, realmGet$awsFaceCollectionImageId, false);
                }
                Number realmGet$isFeatureImage = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage();
                if (realmGet$isFeatureImage != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isFeatureImageColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage(), false);
                }
                Number realmGet$createdAt = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$selected(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected, and every
     * column is then overwritten. Null fields are therefore written as explicit nulls through
     * nativeSetNull, clearing any old value; e.g. a stored imagePath "a.jpg" becomes null when the
     * object's imagePath is null.
     */
    public static long insertOrUpdate(Realm realm, FaceIdentity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FaceIdentity.class);
        long tableNativePtr = table.getNativePtr();
        FaceIdentityColumnInfo columnInfo = (FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row holds this id; both paths continue to the same
        // column writes.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Number realmGet$sourceType = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType();
        if (realmGet$sourceType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType(), false);
        } else {
            // This else branch separates insertOrUpdate from insert: a reused row may hold an old
            // value that has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, false);
        }
        String realmGet$imagePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imagePath();
        if (realmGet$imagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, rowIndex, realmGet$imagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imagePathColKey, rowIndex, false);
        }
        String realmGet$imageName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameColKey, rowIndex, realmGet$imageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageNameColKey, rowIndex, false);
        }
        String realmGet$facePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$facePath();
        if (realmGet$facePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facePathColKey, rowIndex, realmGet$facePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.facePathColKey, rowIndex, false);
        }
        String realmGet$awsUrl = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsUrl();
        if (realmGet$awsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsUrlColKey, rowIndex, realmGet$awsUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awsUrlColKey, rowIndex, false);
        }
        String realmGet$awsBucketName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsBucketName();
        if (realmGet$awsBucketName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsBucketNameColKey, rowIndex, realmGet$awsBucketName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awsBucketNameColKey, rowIndex, false);
        }
        String realmGet$awsFaceCollectionName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionName();
        if (realmGet$awsFaceCollectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionNameColKey, rowIndex, realmGet$awsFaceCollectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awsFaceCollectionNameColKey, rowIndex, false);
        }
        String realmGet$awsFaceCollectionFaceId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionFaceId();
        if (realmGet$awsFaceCollectionFaceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionFaceIdColKey, rowIndex, realmGet$awsFaceCollectionFaceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awsFaceCollectionFaceIdColKey, rowIndex, false);
        }
        String realmGet$awsFaceCollectionImageId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionImageId();
        if (realmGet$awsFaceCollectionImageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionImageIdColKey, rowIndex, realmGet$awsFaceCollectionImageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awsFaceCollectionImageIdColKey, rowIndex, false);
        }
        Number realmGet$isFeatureImage = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage();
        if (realmGet$isFeatureImage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isFeatureImageColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFeatureImageColKey, rowIndex, false);
        }
        Number realmGet$createdAt = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$selected(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert. When two objects
     * in the iterator share an id, both write the same row in turn, so the later object's values
     * win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FaceIdentity.class);
        long tableNativePtr = table.getNativePtr();
        FaceIdentityColumnInfo columnInfo = (FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class);
        long pkColumnKey = columnInfo.idColKey;
        FaceIdentity object = null;
        while (objects.hasNext()) {
            object = (FaceIdentity) objects.next();
            // The cache check comes first, so an object already written earlier in this batch, or
            // recorded by the caller, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Number realmGet$sourceType = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType();
                if (realmGet$sourceType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$sourceType(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, false);
                }
                String realmGet$imagePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imagePath();
                if (realmGet$imagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, rowIndex, realmGet$imagePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imagePathColKey, rowIndex, false);
                }
                String realmGet$imageName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$imageName();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameColKey, rowIndex, realmGet$imageName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageNameColKey, rowIndex, false);
                }
                String realmGet$facePath = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$facePath();
                if (realmGet$facePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facePathColKey, rowIndex, realmGet$facePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.facePathColKey, rowIndex, false);
                }
                String realmGet$awsUrl = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsUrl();
                if (realmGet$awsUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsUrlColKey, rowIndex, realmGet$awsUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awsUrlColKey, rowIndex, false);
                }
                String realmGet$awsBucketName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsBucketName();
                if (realmGet$awsBucketName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsBucketNameColKey, rowIndex, realmGet$awsBucketName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awsBucketNameColKey, rowIndex, false);
                }
                String realmGet$awsFaceCollectionName = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionName();
                if (realmGet$awsFaceCollectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionNameColKey, rowIndex, realmGet$awsFaceCollectionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awsFaceCollectionNameColKey, rowIndex, false);
                }
                String realmGet$awsFaceCollectionFaceId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionFaceId();
                if (realmGet$awsFaceCollectionFaceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionFaceIdColKey, rowIndex, realmGet$awsFaceCollectionFaceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awsFaceCollectionFaceIdColKey, rowIndex, false);
                }
                String realmGet$awsFaceCollectionImageId = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$awsFaceCollectionImageId();
                if (realmGet$awsFaceCollectionImageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awsFaceCollectionImageIdColKey, rowIndex, realmGet$awsFaceCollectionImageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awsFaceCollectionImageIdColKey, rowIndex, false);
                }
                Number realmGet$isFeatureImage = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage();
                if (realmGet$isFeatureImage != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isFeatureImageColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$isFeatureImage(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFeatureImageColKey, rowIndex, false);
                }
                Number realmGet$createdAt = ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$createdAt(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, rowIndex, ((vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) object).realmGet$selected(), false);
            }
        }
    }

    /**
     * Builds an unmanaged FaceIdentity holding the current values of a managed one. A null source
     * or currentDepth above maxDepth yields null; e.g. with maxDepth 0, a call at depth 0 copies
     * and a call at depth 1 returns null. The cache, keyed by the managed object, keeps one
     * unmanaged copy per source and the lowest depth it was reached at.
     */
    public static FaceIdentity createDetachedCopy(FaceIdentity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FaceIdentity unmanagedObject;
        // First visit: the empty copy is cached before its fields are filled, so a path leading
        // back to this object would find it.
        if (cachedObject == null) {
            unmanagedObject = new FaceIdentity();
            // Cache the unmanaged copy so later visits of the same object reuse it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FaceIdentity) cachedObject.object;
            }
            // Reached at a shallower depth than before, the same unmanaged instance is refilled
            // and minDepth lowered; e.g. cached at 2 and now reached at 1 gives minDepth 1, and a
            // later visit at 3 returns the cached copy at once.
            unmanagedObject = (FaceIdentity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) unmanagedObject;
        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter on the source checks its Realm's validity, so copying an object whose Realm
        // has been closed fails at the first getter.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$sourceType(realmSource.realmGet$sourceType());
        unmanagedCopy.realmSet$imagePath(realmSource.realmGet$imagePath());
        unmanagedCopy.realmSet$imageName(realmSource.realmGet$imageName());
        unmanagedCopy.realmSet$facePath(realmSource.realmGet$facePath());
        unmanagedCopy.realmSet$awsUrl(realmSource.realmGet$awsUrl());
        unmanagedCopy.realmSet$awsBucketName(realmSource.realmGet$awsBucketName());
        unmanagedCopy.realmSet$awsFaceCollectionName(realmSource.realmGet$awsFaceCollectionName());
        unmanagedCopy.realmSet$awsFaceCollectionFaceId(realmSource.realmGet$awsFaceCollectionFaceId());
        unmanagedCopy.realmSet$awsFaceCollectionImageId(realmSource.realmGet$awsFaceCollectionImageId());
        unmanagedCopy.realmSet$isFeatureImage(realmSource.realmGet$isFeatureImage());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$selected(realmSource.realmGet$selected());
        // The same instance is returned even when refreshed in place, so earlier holders of the
        // cached copy see the new values.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's values. The builder collects all thirteen
     * columns, id included, and is given only the table, so updateExistingTopLevelObject locates
     * the row by that primary key. realmObject, the proxy copyOrUpdate already bound to that row,
     * is returned unchanged and reads the new values.
     */
    static FaceIdentity update(Realm realm, FaceIdentityColumnInfo columnInfo, FaceIdentity realmObject, FaceIdentity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxyInterface) newObject;
        Table table = realm.getTable(FaceIdentity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.sourceTypeColKey, realmObjectSource.realmGet$sourceType());
        builder.addString(columnInfo.imagePathColKey, realmObjectSource.realmGet$imagePath());
        builder.addString(columnInfo.imageNameColKey, realmObjectSource.realmGet$imageName());
        builder.addString(columnInfo.facePathColKey, realmObjectSource.realmGet$facePath());
        builder.addString(columnInfo.awsUrlColKey, realmObjectSource.realmGet$awsUrl());
        builder.addString(columnInfo.awsBucketNameColKey, realmObjectSource.realmGet$awsBucketName());
        builder.addString(columnInfo.awsFaceCollectionNameColKey, realmObjectSource.realmGet$awsFaceCollectionName());
        builder.addString(columnInfo.awsFaceCollectionFaceIdColKey, realmObjectSource.realmGet$awsFaceCollectionFaceId());
        builder.addString(columnInfo.awsFaceCollectionImageIdColKey, realmObjectSource.realmGet$awsFaceCollectionImageId());
        builder.addInteger(columnInfo.isFeatureImageColKey, realmObjectSource.realmGet$isFeatureImage());
        builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addBoolean(columnInfo.selectedColKey, realmObjectSource.realmGet$selected());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints "Invalid object" instead of letting the getters
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like FaceIdentity = proxy[{id:7},{sourceType:null},...,{selected:false}],
        // with each unset nullable field printed as the text null. Each non-null getter is called
        // twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("FaceIdentity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceType:");
        stringBuilder.append(realmGet$sourceType() != null ? realmGet$sourceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imagePath:");
        stringBuilder.append(realmGet$imagePath() != null ? realmGet$imagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageName:");
        stringBuilder.append(realmGet$imageName() != null ? realmGet$imageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facePath:");
        stringBuilder.append(realmGet$facePath() != null ? realmGet$facePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awsUrl:");
        stringBuilder.append(realmGet$awsUrl() != null ? realmGet$awsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awsBucketName:");
        stringBuilder.append(realmGet$awsBucketName() != null ? realmGet$awsBucketName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awsFaceCollectionName:");
        stringBuilder.append(realmGet$awsFaceCollectionName() != null ? realmGet$awsFaceCollectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awsFaceCollectionFaceId:");
        stringBuilder.append(realmGet$awsFaceCollectionFaceId() != null ? realmGet$awsFaceCollectionFaceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awsFaceCollectionImageId:");
        stringBuilder.append(realmGet$awsFaceCollectionImageId() != null ? realmGet$awsFaceCollectionImageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFeatureImage:");
        stringBuilder.append(realmGet$isFeatureImage() != null ? realmGet$isFeatureImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected:");
        stringBuilder.append(realmGet$selected());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static helpers access to the binding they use to tell whether an object is a
        // live proxy of a given Realm.
        return proxyState;
    }

}
