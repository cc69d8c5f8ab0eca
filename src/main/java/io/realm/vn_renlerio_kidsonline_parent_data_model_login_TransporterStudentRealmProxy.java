/*
 * Maps the TransporterStudent model onto a row of the Realm table with that name. Each
 * realmGet$/realmSet$ pair reads or writes one column through a key kept in
 * TransporterStudentColumnInfo, and the faceIdentities pair manages links to FaceIdentity rows.
 * Static helpers describe the expected schema, build objects from JSON, copy or insert unmanaged
 * objects into a Realm, and make unmanaged copies of managed ones. Building a proxy reads the
 * thread-local BaseRealm.objectContext, which newProxyInstance fills just before and clears just
 * after. The copy, insert and detach helpers share one identity map with the FaceIdentity helpers,
 * so a source object already in the map is reused rather than written again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

/**
 * Proxy subclass of TransporterStudent whose state lives in a Realm row, not in the inherited
 * fields. Every accessor goes through proxyState's row and the column keys in columnInfo, and the
 * faceIdentities list wrapper is cached per instance.
 */
@SuppressWarnings("all")
public class vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy extends TransporterStudent
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface {

    /**
     * Column keys for the thirteen TransporterStudent properties. They are resolved by name from
     * the live schema once, so the accessors never look up a column by string. A copy carries the
     * same key values, with mutability handled by the ColumnInfo base class.
     */
    static final class TransporterStudentColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key of the column with the matching name. The keys are
         * set either by the schema constructor or by copy, and every column access in this proxy,
         * in accessors and static writers alike, goes through them.
         */
        long idColKey;
        long transporterIdColKey;
        long nameColKey;
        long avatarColKey;
        long dobColKey;
        long genderColKey;
        long faceIdentitiesColKey;
        long currentIdentityIndexColKey;
        long countFaceIdentityColKey;
        long maxAllowFaceIdentityColKey;
        long phoneColKey;
        long relationshipColKey;
        long existsColKey;

        /**
         * Looks up the TransporterStudent object schema and records each property's key. The
         * capacity of 13 passed to super equals the number of addColumnDetails calls below, and
         * for every property the two name arguments are the same string.
         */
        TransporterStudentColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransporterStudent");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.transporterIdColKey = addColumnDetails("transporterId", "transporterId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.dobColKey = addColumnDetails("dob", "dob", objectSchemaInfo);
            this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.faceIdentitiesColKey = addColumnDetails("faceIdentities", "faceIdentities", objectSchemaInfo);
            this.currentIdentityIndexColKey = addColumnDetails("currentIdentityIndex", "currentIdentityIndex", objectSchemaInfo);
            this.countFaceIdentityColKey = addColumnDetails("countFaceIdentity", "countFaceIdentity", objectSchemaInfo);
            this.maxAllowFaceIdentityColKey = addColumnDetails("maxAllowFaceIdentity", "maxAllowFaceIdentity", objectSchemaInfo);
            this.phoneColKey = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.relationshipColKey = addColumnDetails("relationship", "relationship", objectSchemaInfo);
            this.existsColKey = addColumnDetails("exists", "exists", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability. The super call handles the shared
         * bookkeeping, and copy(src, this) then duplicates the thirteen keys.
         */
        TransporterStudentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TransporterStudentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TransporterStudentColumnInfo src = (TransporterStudentColumnInfo) rawSrc;
            final TransporterStudentColumnInfo dst = (TransporterStudentColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.transporterIdColKey = src.transporterIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.dobColKey = src.dobColKey;
            dst.genderColKey = src.genderColKey;
            dst.faceIdentitiesColKey = src.faceIdentitiesColKey;
            dst.currentIdentityIndexColKey = src.currentIdentityIndexColKey;
            dst.countFaceIdentityColKey = src.countFaceIdentityColKey;
            dst.maxAllowFaceIdentityColKey = src.maxAllowFaceIdentityColKey;
            dst.phoneColKey = src.phoneColKey;
            dst.relationshipColKey = src.relationshipColKey;
            dst.existsColKey = src.existsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller receives this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the construction context. Every accessor dereferences
     * it, so it must be non-null before any getter or setter runs.
     */
    private TransporterStudentColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the Realm, the backing row, the
     * default-value flag and the excluded field names that the setters consult.
     */
    private ProxyState<TransporterStudent> proxyState;
    /**
     * Wrapper over the faceIdentities link list, created lazily. Once built, the same instance is
     * returned by every later realmGet$faceIdentities call on this proxy.
     */
    private RealmList<FaceIdentity> faceIdentitiesRealmList;

    /**
     * Marks construction as finished, so later setter calls stop taking the under-construction
     * path. proxyState must already be non-null here, or this line throws NullPointerException.
     * realm$injectObjectContext is what sets it, from the context that newProxyInstance fills.
     */
    vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. It only holds the values from newProxyInstance when
        // construction runs on the same thread, between that method's set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransporterStudentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TransporterStudent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values drive the setters while the proxy is under construction: the
        // default-value flag decides whether writes happen at all, and the exclude list can veto
        // the faceIdentities write.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so a proxy wrapped around an existing
            // row keeps the values already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            // The Integer is unboxed and widened to long. The trailing true separates this
            // construction-time write from the plain row writes used after construction.
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        // checkIfValid runs before the row is touched, so a call on an invalid Realm fails here
        // instead of partway through a write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        // The int is widened to long, so every Integer value, negative ones included, is stored
        // exactly.
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    @Override
    public String realmGet$transporterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transporterIdColKey);
    }

    @Override
    public void realmSet$transporterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transporterIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.transporterIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transporterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transporterIdColKey, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$dob() {
        // dob is read as a full 64-bit value, so unlike id and gender it is never narrowed. A null
        // column yields null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dobColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.dobColKey);
    }

    @Override
    public void realmSet$dob(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dobColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.dobColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dobColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.dobColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Byte realmGet$gender() {
        // Stored in an ordinary integer column but returned as a byte, so only -128 to 127 survive
        // a round trip. A stored 200, for example, reads back as -56, because the cast keeps only
        // the low 8 bits.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.genderColKey)) {
            return null;
        }
        return (byte) proxyState.getRow$realm().getLong(columnInfo.genderColKey);
    }

    @Override
    public void realmSet$gender(Byte value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.genderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.genderColKey, value);
    }

    @Override
    public RealmList<FaceIdentity> realmGet$faceIdentities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (faceIdentitiesRealmList != null) {
            return faceIdentitiesRealmList;
        } else {
            // The OsList is the native link list for this row. The RealmList wraps it with the
            // FaceIdentity class and this proxy's Realm, so changes made through the wrapper land
            // in the row directly.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.faceIdentitiesColKey);
            faceIdentitiesRealmList = new RealmList<FaceIdentity>(FaceIdentity.class, osList, proxyState.getRealm$realm());
            return faceIdentitiesRealmList;
        }
    }

    @Override
    public void realmSet$faceIdentities(RealmList<FaceIdentity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds faceIdentities to this list whenever its JSON has
            // that key. Construction-time assignments then leave the list alone, and the JSON
            // import fills it later.
            if (proxyState.getExcludeFields$realm().contains("faceIdentities")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list is used as it stands.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FaceIdentity> original = value;
                value = new RealmList<FaceIdentity>();
                for (FaceIdentity item : original) {
                    // Null entries and already managed items are kept as they are. Every other
                    // item is copied with copyToRealmOrUpdate, a method of Realm, which is why the
                    // BaseRealm was cast above.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.faceIdentitiesColKey);
        // For example, a stored list of 3 replaced by a new list of 3 takes the in-place branch: 3
        // setRow calls and no removals. A null value or any size difference takes the else branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal size, re-use existing indices instead of deleting all.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item goes through checkValidObject before its object key is read through
                // the RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The list is emptied first, so a null value leaves it empty. A stored list of 3
            // replaced by a list of 2 ends up with exactly those 2 links, in the new list's order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$currentIdentityIndex() {
        // Narrowed from the stored 64-bit value to int, the same way realmGet$id does it. A null
        // column yields null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.currentIdentityIndexColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.currentIdentityIndexColKey);
    }

    @Override
    public void realmSet$currentIdentityIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentIdentityIndexColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.currentIdentityIndexColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentIdentityIndexColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.currentIdentityIndexColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$countFaceIdentity() {
        // Returns the stored count as an int, or null. Nothing here derives it from the
        // faceIdentities list, so the two can differ.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countFaceIdentityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countFaceIdentityColKey);
    }

    @Override
    public void realmSet$countFaceIdentity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countFaceIdentityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.countFaceIdentityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countFaceIdentityColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.countFaceIdentityColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$maxAllowFaceIdentity() {
        // Returns the stored limit as an int, or null. No code in this proxy enforces it against
        // faceIdentities.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxAllowFaceIdentityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAllowFaceIdentityColKey);
    }

    @Override
    public void realmSet$maxAllowFaceIdentity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxAllowFaceIdentityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.maxAllowFaceIdentityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxAllowFaceIdentityColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.maxAllowFaceIdentityColKey, value);
    }

    @Override
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneColKey);
    }

    @Override
    public void realmSet$phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phoneColKey, value);
    }

    @Override
    public String realmGet$relationship() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.relationshipColKey);
    }

    @Override
    public void realmSet$relationship(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.relationshipColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.relationshipColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.relationshipColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.relationshipColKey, value);
    }

    @Override
    public boolean realmGet$exists() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.existsColKey);
    }

    @Override
    public void realmSet$exists(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.existsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.existsColKey, value);
    }

    /**
     * Describes the table this proxy expects: class TransporterStudent, sized for 13 persisted and
     * 0 computed properties, added in the same order as the ColumnInfo fields. Among the scalar
     * properties, only exists passes true as its last flag. It is also the one field whose JSON
     * null is rejected by both importers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TransporterStudent", false, 13, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "transporterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dob", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "gender", RealmFieldType.INTEGER, false, false, false);
        // A list of links whose target class is FaceIdentity. It takes none of the three boolean
        // flags that the scalar properties pass.
        builder.addPersistedLinkProperty(NO_ALIAS, "faceIdentities", RealmFieldType.LIST, "FaceIdentity");
        builder.addPersistedProperty(NO_ALIAS, "currentIdentityIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "countFaceIdentity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "maxAllowFaceIdentity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "relationship", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "exists", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class was initialised, never a newly built one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves all thirteen column keys against the given schema, which must contain a
     * TransporterStudent object schema for the lookups to succeed.
     */
    public static TransporterStudentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransporterStudentColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name used for the schema lookup in TransporterStudentColumnInfo and
     * in createExpectedObjectSchemaInfo. All of these must stay identical.
     */
    public static String getSimpleClassName() {
        return "TransporterStudent";
    }

    public static final class ClassNameHelper {
        /**
         * The same table name again, exposed as a constant for callers that need it without a
         * method call.
         */
        public static final String INTERNAL_CLASS_NAME = "TransporterStudent";
    }

    /**
     * Creates a new managed TransporterStudent, then applies each property present in json, one
     * key at a time. Absent keys keep the values set at creation, and a JSON null clears a
     * nullable column. update only reaches the nested FaceIdentity imports: this object itself is
     * always created, never looked up.
     */
    public static TransporterStudent createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // faceIdentities is excluded from construction-time assignment whenever the JSON has that
        // key. Its list is then set only by the block further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("faceIdentities")) {
            excludeFields.add("faceIdentities");
        }
        // From here on the object is managed. Nothing below removes it if a later step throws.
        TransporterStudent obj = realm.createObjectInternal(TransporterStudent.class, true, excludeFields);

        final vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getInt coerces any JSON number or numeric string that org.json can convert, and
                // throws JSONException otherwise.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("transporterId")) {
            if (json.isNull("transporterId")) {
                objProxy.realmSet$transporterId(null);
            } else {
                objProxy.realmSet$transporterId((String) json.getString("transporterId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("dob")) {
            if (json.isNull("dob")) {
                objProxy.realmSet$dob(null);
            } else {
                // getLong keeps the full 64-bit value, which matches the Long column.
                objProxy.realmSet$dob((long) json.getLong("dob"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                objProxy.realmSet$gender(null);
            } else {
                // getInt followed by a byte cast. For example, 300 is stored as 44, since only the
                // low 8 bits are kept.
                objProxy.realmSet$gender((byte) json.getInt("gender"));
            }
        }
        if (json.has("faceIdentities")) {
            if (json.isNull("faceIdentities")) {
                objProxy.realmSet$faceIdentities(null);
            } else {
                // The existing list is cleared before anything is appended, so the JSON array
                // replaces the list instead of extending it. An empty array leaves it empty.
                objProxy.realmGet$faceIdentities().clear();
                JSONArray array = json.getJSONArray("faceIdentities");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element must be a JSON object, or getJSONObject throws. It becomes a
                    // managed FaceIdentity through that class's proxy, which receives the same
                    // update flag.
                    FaceIdentity faceIdentity = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.createOrUpdateUsingJsonObject(realm, (JSONObject) item, update);
                    objProxy.realmGet$faceIdentities().add(faceIdentity);
                }
            }
        }
        if (json.has("currentIdentityIndex")) {
            if (json.isNull("currentIdentityIndex")) {
                objProxy.realmSet$currentIdentityIndex(null);
            } else {
                objProxy.realmSet$currentIdentityIndex((int) json.getInt("currentIdentityIndex"));
            }
        }
        if (json.has("countFaceIdentity")) {
            if (json.isNull("countFaceIdentity")) {
                objProxy.realmSet$countFaceIdentity(null);
            } else {
                objProxy.realmSet$countFaceIdentity((int) json.getInt("countFaceIdentity"));
            }
        }
        if (json.has("maxAllowFaceIdentity")) {
            if (json.isNull("maxAllowFaceIdentity")) {
                objProxy.realmSet$maxAllowFaceIdentity(null);
            } else {
                objProxy.realmSet$maxAllowFaceIdentity((int) json.getInt("maxAllowFaceIdentity"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                objProxy.realmSet$phone(null);
            } else {
                objProxy.realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("relationship")) {
            if (json.isNull("relationship")) {
                objProxy.realmSet$relationship(null);
            } else {
                objProxy.realmSet$relationship((String) json.getString("relationship"));
            }
        }
        if (json.has("exists")) {
            if (json.isNull("exists")) {
                // exists is required, so a JSON null throws. By then the object and every field
                // set above are already in the Realm.
                throw new IllegalArgumentException("Trying to set non-nullable field 'exists' to null.");
            } else {
                objProxy.realmSet$exists((boolean) json.getBoolean("exists"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged TransporterStudent, and only then
     * copies it into the Realm with copyToRealm. A failure partway therefore leaves no
     * TransporterStudent behind. Keys may come in any order, unknown keys are skipped, and a key
     * that appears twice keeps its last value.
     */
    public static TransporterStudent createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain instance that collects the values before any Realm write for this object
        // happens.
        TransporterStudent obj = new TransporterStudent();
        final vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null is consumed with skipValue before the field is cleared. The reader
                // has to move past every value, or the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("transporterId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transporterId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transporterId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                }
            } else if (name.equals("dob")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong reads the full 64-bit value for the Long column.
                    objProxy.realmSet$dob((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dob(null);
                }
            } else if (name.equals("gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt followed by a byte cast, so only the low 8 bits are kept. For
                    // example, 257 becomes 1.
                    objProxy.realmSet$gender((byte) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                }
            } else if (name.equals("faceIdentities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$faceIdentities(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read. Any earlier
                    // value for this key is dropped, and an empty array yields an empty list.
                    objProxy.realmSet$faceIdentities(new RealmList<FaceIdentity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the FaceIdentity proxy from the same
                        // reader, which has to leave the reader just past that element for the
                        // loop to continue.
                        FaceIdentity item = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$faceIdentities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("currentIdentityIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentIdentityIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currentIdentityIndex(null);
                }
            } else if (name.equals("countFaceIdentity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countFaceIdentity((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countFaceIdentity(null);
                }
            } else if (name.equals("maxAllowFaceIdentity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maxAllowFaceIdentity((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxAllowFaceIdentity(null);
                }
            } else if (name.equals("phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                }
            } else if (name.equals("relationship")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$relationship((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$relationship(null);
                }
            } else if (name.equals("exists")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exists((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // Rejects null for the required exists field. Unlike the JSONObject importer,
                    // nothing of this object is in the Realm yet at this point.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exists' to null.");
                }
            } else {
                // Unknown keys are consumed and ignored, so extra JSON properties cause no error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the assembled object, together with its faceIdentities list, into the Realm. The
        // managed copy is returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled with the Realm, the
     * row and this class's column keys, the proxy is constructed and reads that context, and the
     * context is then cleared so a later construction on this thread cannot pick up this row.
     */
    static vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false turns default values off, so any setter called during construction returns early
        // and the row's stored data is left alone. The exclude list is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransporterStudent.class), false, Collections.<String>emptyList());
        vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy obj = new vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already a live proxy of a Realm at the same path. An
     * earlier copy from cache is reused next, and anything else is copied with copy. Frozen
     * proxies skip the first check and are copied like unmanaged objects.
     */
    public static TransporterStudent copyOrUpdate(Realm realm, TransporterStudentColumnInfo columnInfo, TransporterStudent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // A live proxy owned by another thread is refused with an exception instead of
                // being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same Realm file on the same thread means there is nothing to copy. A proxy from
                // a different file on this thread falls through and gets copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already made during this operation. A hit
        // returns that proxy, so an object reached twice is copied only once.
        RealmModel result = (RealmObjectProxy) cache.get(object);
        if (result != null) {
            return (TransporterStudent) result;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from newObject in three steps: the scalar columns go in through
     * OsObjectBuilder in a single createNewObject call, the new proxy is cached, and then the
     * faceIdentities links are filled. update and flags are passed on to the nested FaceIdentity
     * copies.
     */
    public static TransporterStudent copy(Realm realm, TransporterStudentColumnInfo columnInfo, TransporterStudent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Also covers direct callers; copyOrUpdate has already checked this same map before
        // delegating.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransporterStudent) cachedRealmObject;
        }

        final vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) newObject;

        Table table = realm.getTable(TransporterStudent.class);
        // The builder collects values by column key and writes them only when createNewObject is
        // called. flags are forwarded to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.transporterIdColKey, realmObjectSource.realmGet$transporterId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addInteger(columnInfo.dobColKey, realmObjectSource.realmGet$dob());
        builder.addInteger(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addInteger(columnInfo.currentIdentityIndexColKey, realmObjectSource.realmGet$currentIdentityIndex());
        builder.addInteger(columnInfo.countFaceIdentityColKey, realmObjectSource.realmGet$countFaceIdentity());
        builder.addInteger(columnInfo.maxAllowFaceIdentityColKey, realmObjectSource.realmGet$maxAllowFaceIdentity());
        builder.addString(columnInfo.phoneColKey, realmObjectSource.realmGet$phone());
        builder.addString(columnInfo.relationshipColKey, realmObjectSource.realmGet$relationship());
        builder.addBoolean(columnInfo.existsColKey, realmObjectSource.realmGet$exists());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        // Proxy for the row just created. It is made with default values turned off, so
        // construction does not overwrite what the builder wrote.
        vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object. Any later lookup of newObject during this operation,
        // including from nested FaceIdentity copies, gets realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<FaceIdentity> faceIdentitiesList = realmObjectSource.realmGet$faceIdentities();
        // A null source list leaves the new row's list as it was created. Otherwise the list is
        // cleared and refilled in source order.
        if (faceIdentitiesList != null) {
            RealmList<FaceIdentity> faceIdentitiesRealmList = realmObjectCopy.realmGet$faceIdentities();
            faceIdentitiesRealmList.clear();
            for (int i = 0; i < faceIdentitiesList.size(); i++) {
                FaceIdentity faceIdentitiesItem = faceIdentitiesList.get(i);
                // A FaceIdentity already copied in this operation is linked again instead of being
                // copied a second time. Two source entries that are the same object therefore
                // become two links to one row.
                FaceIdentity cachefaceIdentities = (FaceIdentity) cache.get(faceIdentitiesItem);
                if (cachefaceIdentities != null) {
                    faceIdentitiesRealmList.add(cachefaceIdentities);
                } else {
                    // Otherwise the FaceIdentity proxy handles the item, with its own column keys
                    // taken from this Realm's schema.
                    faceIdentitiesRealmList.add(vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class), faceIdentitiesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row using raw table calls and returns that row's key. An object
     * that is already a live proxy in a Realm at the same path is not written; its existing key is
     * returned instead. Null scalar fields are skipped, so those columns keep whatever the new row
     * starts with, while exists is always written.
     */
    public static long insert(Realm realm, TransporterStudent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Compares only the Realm path, not the thread. Frozen proxies never take this
            // shortcut and are inserted as new rows.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransporterStudent.class);
        long tableNativePtr = table.getNativePtr();
        TransporterStudentColumnInfo columnInfo = (TransporterStudentColumnInfo) realm.getSchema().getColumnInfo(TransporterStudent.class);
        // The row is created and its key cached before any link is followed. A nested call that
        // shares this cache and reaches the same object then gets this key instead of making
        // another row.
        long key = OsObject.createRow(table);
        cache.put(object, key);
        vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface objInterface = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) object;
        Integer realmGet$id = objInterface.realmGet$id();
        if (realmGet$id != null) {
            // These raw writes end with false, whereas the setters pass true during construction.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, key, realmGet$id, false);
        }
        String realmGet$transporterId = objInterface.realmGet$transporterId();
        if (realmGet$transporterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, key, realmGet$transporterId, false);
        }
        String realmGet$name = objInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, key, realmGet$name, false);
        }
        String realmGet$avatar = objInterface.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, key, realmGet$avatar, false);
        }
        Long realmGet$dob = objInterface.realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, key, realmGet$dob, false);
        }
        Byte realmGet$gender = objInterface.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, key, realmGet$gender, false);
        }

        // Links are appended in list order. Each item's key comes from the cache when present, or
        // otherwise from inserting the item through the FaceIdentity proxy.
        RealmList<FaceIdentity> faceIdentitiesList = objInterface.realmGet$faceIdentities();
        if (faceIdentitiesList != null) {
            OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(key), columnInfo.faceIdentitiesColKey);
            for (FaceIdentity faceIdentitiesItem : faceIdentitiesList) {
                Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                if (cacheItemIndexfaceIdentities == null) {
                    cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insert(realm, faceIdentitiesItem, cache);
                }
                faceIdentitiesOsList.addRow(cacheItemIndexfaceIdentities);
            }
        }

        Integer realmGet$currentIdentityIndex = objInterface.realmGet$currentIdentityIndex();
        if (realmGet$currentIdentityIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, key, realmGet$currentIdentityIndex, false);
        }
        Integer realmGet$countFaceIdentity = objInterface.realmGet$countFaceIdentity();
        if (realmGet$countFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, key, realmGet$countFaceIdentity, false);
        }
        Integer realmGet$maxAllowFaceIdentity = objInterface.realmGet$maxAllowFaceIdentity();
        if (realmGet$maxAllowFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, key, realmGet$maxAllowFaceIdentity, false);
        }
        String realmGet$phone = objInterface.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, key, realmGet$phone, false);
        }
        String realmGet$relationship = objInterface.realmGet$relationship();
        if (realmGet$relationship != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relationshipColKey, key, realmGet$relationship, false);
        }
        // exists is a primitive boolean, so it is written unconditionally, and a false value is
        // stored as well.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.existsColKey, key, objInterface.realmGet$exists(), false);
        return key;
    }

    /**
     * Bulk form of insert. The table, its native pointer and the column keys are looked up once,
     * then each object is handled like the single insert. Objects already in cache are skipped,
     * and managed objects of a Realm at the same path only have their existing key recorded.
     * Results are left in cache keyed by source object; nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TransporterStudent.class);
        long tableNativePtr = table.getNativePtr();
        TransporterStudentColumnInfo columnInfo = (TransporterStudentColumnInfo) realm.getSchema().getColumnInfo(TransporterStudent.class);
        TransporterStudent object = null;
        while (objects.hasNext()) {
            object = (TransporterStudent) objects.next();
            // An object that appears twice in the iterator, or was reached earlier through another
            // object sharing this cache, therefore produces only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // As in the single insert, the key is cached before the list is followed, so nested
            // inserts sharing the cache see it.
            long key = OsObject.createRow(table);
            cache.put(object, key);
            vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface objInterface = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) object;
            Integer realmGet$id = objInterface.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, key, realmGet$id, false);
            }
            String realmGet$transporterId = objInterface.realmGet$transporterId();
            if (realmGet$transporterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, key, realmGet$transporterId, false);
            }
            String realmGet$name = objInterface.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, key, realmGet$name, false);
            }
            String realmGet$avatar = objInterface.realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, key, realmGet$avatar, false);
            }
            Long realmGet$dob = objInterface.realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, key, realmGet$dob, false);
            }
            Byte realmGet$gender = objInterface.realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, key, realmGet$gender, false);
            }

            RealmList<FaceIdentity> faceIdentitiesList = objInterface.realmGet$faceIdentities();
            if (faceIdentitiesList != null) {
                OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(key), columnInfo.faceIdentitiesColKey);
                for (FaceIdentity faceIdentitiesItem : faceIdentitiesList) {
                    Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                    if (cacheItemIndexfaceIdentities == null) {
                        cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insert(realm, faceIdentitiesItem, cache);
                    }
                    faceIdentitiesOsList.addRow(cacheItemIndexfaceIdentities);
                }
            }

            Integer realmGet$currentIdentityIndex = objInterface.realmGet$currentIdentityIndex();
            if (realmGet$currentIdentityIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, key, realmGet$currentIdentityIndex, false);
            }
            Integer realmGet$countFaceIdentity = objInterface.realmGet$countFaceIdentity();
            if (realmGet$countFaceIdentity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, key, realmGet$countFaceIdentity, false);
            }
            Integer realmGet$maxAllowFaceIdentity = objInterface.realmGet$maxAllowFaceIdentity();
            if (realmGet$maxAllowFaceIdentity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, key, realmGet$maxAllowFaceIdentity, false);
            }
            String realmGet$phone = objInterface.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, key, realmGet$phone, false);
            }
            String realmGet$relationship = objInterface.realmGet$relationship();
            if (realmGet$relationship != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relationshipColKey, key, realmGet$relationship, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.existsColKey, key, objInterface.realmGet$exists(), false);
        }
    }

    /**
     * Works like insert, with two differences. Every nullable scalar is written even when null, as
     * an explicit null, and the faceIdentities list is rewritten with the same equal-size rule as
     * realmSet$faceIdentities. Nested items go through FaceIdentity insertOrUpdate. A new row is
     * still created for each object not already managed at this path, since nothing here looks for
     * an existing row.
     */
    public static long insertOrUpdate(Realm realm, TransporterStudent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransporterStudent.class);
        long tableNativePtr = table.getNativePtr();
        TransporterStudentColumnInfo columnInfo = (TransporterStudentColumnInfo) realm.getSchema().getColumnInfo(TransporterStudent.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface objInterface = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) object;
        Integer realmGet$id = objInterface.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, key, realmGet$id, false);
        } else {
            // Explicit null write, where insert would simply leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, key, false);
        }
        String realmGet$transporterId = objInterface.realmGet$transporterId();
        if (realmGet$transporterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, key, realmGet$transporterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transporterIdColKey, key, false);
        }
        String realmGet$name = objInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, key, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, key, false);
        }
        String realmGet$avatar = objInterface.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, key, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, key, false);
        }
        Long realmGet$dob = objInterface.realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, key, realmGet$dob, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, key, false);
        }
        Byte realmGet$gender = objInterface.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, key, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, key, false);
        }

        // The OsList of the freshly created row is fetched first, because its size decides which
        // branch below runs.
        OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(key), columnInfo.faceIdentitiesColKey);
        RealmList<FaceIdentity> faceIdentitiesList = objInterface.realmGet$faceIdentities();
        // With equal sizes, slot i is set to the key of item i. Otherwise the list is emptied and
        // refilled, which also covers a null source list, leaving it empty.
        if (faceIdentitiesList != null && faceIdentitiesList.size() == faceIdentitiesOsList.size()) {
            int objects = faceIdentitiesList.size();
            for (int i = 0; i < objects; i++) {
                FaceIdentity faceIdentitiesItem = faceIdentitiesList.get(i);
                Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                if (cacheItemIndexfaceIdentities == null) {
                    cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insertOrUpdate(realm, faceIdentitiesItem, cache);
                }
                faceIdentitiesOsList.setRow(i, cacheItemIndexfaceIdentities);
            }
        } else {
            // Emptied even when the source list is null, so afterwards the row's list is either
            // empty or exactly the source items in order.
            faceIdentitiesOsList.removeAll();
            if (faceIdentitiesList != null) {
                for (FaceIdentity faceIdentitiesItem : faceIdentitiesList) {
                    Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                    if (cacheItemIndexfaceIdentities == null) {
                        cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insertOrUpdate(realm, faceIdentitiesItem, cache);
                    }
                    faceIdentitiesOsList.addRow(cacheItemIndexfaceIdentities);
                }
            }
        }

        Integer realmGet$currentIdentityIndex = objInterface.realmGet$currentIdentityIndex();
        if (realmGet$currentIdentityIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, key, realmGet$currentIdentityIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentIdentityIndexColKey, key, false);
        }
        Integer realmGet$countFaceIdentity = objInterface.realmGet$countFaceIdentity();
        if (realmGet$countFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, key, realmGet$countFaceIdentity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countFaceIdentityColKey, key, false);
        }
        Integer realmGet$maxAllowFaceIdentity = objInterface.realmGet$maxAllowFaceIdentity();
        if (realmGet$maxAllowFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, key, realmGet$maxAllowFaceIdentity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, key, false);
        }
        String realmGet$phone = objInterface.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, key, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, key, false);
        }
        String realmGet$relationship = objInterface.realmGet$relationship();
        if (realmGet$relationship != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relationshipColKey, key, realmGet$relationship, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relationshipColKey, key, false);
        }
        // Written unconditionally; a primitive boolean has no null case to handle.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.existsColKey, key, objInterface.realmGet$exists(), false);
        return key;
    }

    /**
     * Bulk form of insertOrUpdate, with one lookup of the table and column keys for all objects.
     * The skipping and cache rules match the bulk insert. The counter is named objectsCount
     * because objects already names the iterator parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TransporterStudent.class);
        long tableNativePtr = table.getNativePtr();
        TransporterStudentColumnInfo columnInfo = (TransporterStudentColumnInfo) realm.getSchema().getColumnInfo(TransporterStudent.class);
        TransporterStudent object = null;
        while (objects.hasNext()) {
            object = (TransporterStudent) objects.next();
            // Skips any object already mapped in this operation, so each object is written at most
            // once here.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);
            vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface objInterface = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) object;
            Integer realmGet$id = objInterface.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, key, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, key, false);
            }
            String realmGet$transporterId = objInterface.realmGet$transporterId();
            if (realmGet$transporterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, key, realmGet$transporterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.transporterIdColKey, key, false);
            }
            String realmGet$name = objInterface.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, key, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, key, false);
            }
            String realmGet$avatar = objInterface.realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, key, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, key, false);
            }
            Long realmGet$dob = objInterface.realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, key, realmGet$dob, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, key, false);
            }
            Byte realmGet$gender = objInterface.realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, key, realmGet$gender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, key, false);
            }

            // The same equal-size rule as the single insertOrUpdate, applied to each object's
            // newly created row.
            OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(key), columnInfo.faceIdentitiesColKey);
            RealmList<FaceIdentity> faceIdentitiesList = objInterface.realmGet$faceIdentities();
            if (faceIdentitiesList != null && faceIdentitiesList.size() == faceIdentitiesOsList.size()) {
                int objectsCount = faceIdentitiesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    FaceIdentity faceIdentitiesItem = faceIdentitiesList.get(i);
                    Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                    if (cacheItemIndexfaceIdentities == null) {
                        cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insertOrUpdate(realm, faceIdentitiesItem, cache);
                    }
                    faceIdentitiesOsList.setRow(i, cacheItemIndexfaceIdentities);
                }
            } else {
                faceIdentitiesOsList.removeAll();
                if (faceIdentitiesList != null) {
                    for (FaceIdentity faceIdentitiesItem : faceIdentitiesList) {
                        Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                        if (cacheItemIndexfaceIdentities == null) {
                            cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insertOrUpdate(realm, faceIdentitiesItem, cache);
                        }
                        faceIdentitiesOsList.addRow(cacheItemIndexfaceIdentities);
                    }
                }
            }

            Integer realmGet$currentIdentityIndex = objInterface.realmGet$currentIdentityIndex();
            if (realmGet$currentIdentityIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, key, realmGet$currentIdentityIndex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currentIdentityIndexColKey, key, false);
            }
            Integer realmGet$countFaceIdentity = objInterface.realmGet$countFaceIdentity();
            if (realmGet$countFaceIdentity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, key, realmGet$countFaceIdentity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countFaceIdentityColKey, key, false);
            }
            Integer realmGet$maxAllowFaceIdentity = objInterface.realmGet$maxAllowFaceIdentity();
            if (realmGet$maxAllowFaceIdentity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, key, realmGet$maxAllowFaceIdentity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, key, false);
            }
            String realmGet$phone = objInterface.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, key, realmGet$phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, key, false);
            }
            String realmGet$relationship = objInterface.realmGet$relationship();
            if (realmGet$relationship != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relationshipColKey, key, realmGet$relationship, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relationshipColKey, key, false);
            }
            // exists is written for every object that is not skipped.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.existsColKey, key, objInterface.realmGet$exists(), false);
        }
    }

    /**
     * Builds an unmanaged TransporterStudent holding realmObject's values, descending into
     * faceIdentities until maxDepth. A null object, or a currentDepth beyond maxDepth, returns
     * null. cache records each managed object's copy and the shallowest depth at which it was
     * filled, so an object reached several times yields one shared copy.
     */
    public static TransporterStudent createDetachedCopy(TransporterStudent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache entry means this object was already reached earlier in the same call tree.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        TransporterStudent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TransporterStudent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Filled at this depth or a shallower one, so the copy already holds at least as
                // much of the graph as this call would give. For example, an object first seen at
                // depth 1 and now reached at depth 2 returns the depth-1 copy.
                return (TransporterStudent)cachedObject.object;
            }
            // Seen before only at a deeper level, so its copy was cut short. The same instance is
            // refilled from here and its recorded depth lowered. For example, with maxDepth 2,
            // going from 2 to 1 gives it a filled faceIdentities list instead of null.
            unmanagedObject = (TransporterStudent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface unmanagedObjectInterface = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) unmanagedObject;
        vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObjectInterface.realmSet$id(realmSource.realmGet$id());
        unmanagedObjectInterface.realmSet$transporterId(realmSource.realmGet$transporterId());
        unmanagedObjectInterface.realmSet$name(realmSource.realmGet$name());
        unmanagedObjectInterface.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedObjectInterface.realmSet$dob(realmSource.realmGet$dob());
        unmanagedObjectInterface.realmSet$gender(realmSource.realmGet$gender());

        // Deep copy of faceIdentities
        if (currentDepth == maxDepth) {
            // The depth budget is used up, so the list is set to null rather than to an empty
            // list.
            unmanagedObjectInterface.realmSet$faceIdentities(null);
        } else {
            RealmList<FaceIdentity> managedfaceIdentitiesList = realmSource.realmGet$faceIdentities();
            // Attached to the copy first, then filled in source order with items detached at
            // currentDepth + 1, which is never beyond maxDepth at this point.
            RealmList<FaceIdentity> unmanagedfaceIdentitiesList = new RealmList<FaceIdentity>();
            unmanagedObjectInterface.realmSet$faceIdentities(unmanagedfaceIdentitiesList);
            int nextDepth = currentDepth + 1;
            int size = managedfaceIdentitiesList.size();
            for (int i = 0; i < size; i++) {
                FaceIdentity item = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.createDetachedCopy(managedfaceIdentitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfaceIdentitiesList.add(item);
            }
        }

        unmanagedObjectInterface.realmSet$currentIdentityIndex(realmSource.realmGet$currentIdentityIndex());
        unmanagedObjectInterface.realmSet$countFaceIdentity(realmSource.realmGet$countFaceIdentity());
        unmanagedObjectInterface.realmSet$maxAllowFaceIdentity(realmSource.realmGet$maxAllowFaceIdentity());
        unmanagedObjectInterface.realmSet$phone(realmSource.realmGet$phone());
        unmanagedObjectInterface.realmSet$relationship(realmSource.realmGet$relationship());
        // Scalar and boolean values are copied as they are; only faceIdentities depends on depth.
        unmanagedObjectInterface.realmSet$exists(realmSource.realmGet$exists());

        return unmanagedObject;
    }

    /**
     * Describes the row as text, for example TransporterStudent =
     * proxy[{id:5},{transporterId:null},...,{faceIdentities:RealmList<FaceIdentity>[2]},...,{exists:true}].
     * An object that is not valid, such as one whose row was deleted, gives just Invalid object.
     * Each non-null field is read twice, once for the null test and once to append it.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid and reads the row, which an
        // invalid object cannot support.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TransporterStudent = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{transporterId:");
            stringBuilder.append(realmGet$transporterId() != null ? realmGet$transporterId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name:");
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{avatar:");
            stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{dob:");
            stringBuilder.append(realmGet$dob() != null ? realmGet$dob() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{gender:");
            stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{faceIdentities:");
            // Only the list size is printed, never the linked FaceIdentity values.
            stringBuilder.append("RealmList<FaceIdentity>[").append(realmGet$faceIdentities().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{currentIdentityIndex:");
            stringBuilder.append(realmGet$currentIdentityIndex() != null ? realmGet$currentIdentityIndex() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{countFaceIdentity:");
            stringBuilder.append(realmGet$countFaceIdentity() != null ? realmGet$countFaceIdentity() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{maxAllowFaceIdentity:");
            stringBuilder.append(realmGet$maxAllowFaceIdentity() != null ? realmGet$maxAllowFaceIdentity() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{phone:");
            stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{relationship:");
            stringBuilder.append(realmGet$relationship() != null ? realmGet$relationship() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{exists:");
            stringBuilder.append(realmGet$exists());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, so it identifies the row rather than the
     * field values: two proxies of one row hash alike even after a field changes. The version is
     * left out; this stays consistent with equals, which only adds further conditions.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves. Key 5 contributes 5, and key
        // 4294967296 (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both are this proxy class and refer to the same object key in the same
     * table, in a Realm at the same path with the same frozen state and version. Field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain TransporterStudent is never equal to a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy otherStudent = (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = otherStudent.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Frozen snapshots of one row at different versions are not equal, even when nothing in
        // the row changed between them.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherStudent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last check. Two proxies that pass every earlier test still differ
        // unless they point at the same row.
        if (proxyState.getRow$realm().getObjectKey() != otherStudent.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
