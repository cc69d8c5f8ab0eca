/*
 * Stores and loads Student objects in a Realm table, with each realmGet$ and realmSet$ accessor
 * reading or writing one of 22 columns of the row held in proxyState, through column keys resolved
 * once into StudentColumnInfo. Static helpers bring data in along several routes: a JSON object, a
 * JSON token stream, copyOrUpdate with copy and update for whole object graphs, and insert or
 * insertOrUpdate, which write through native table calls. createDetachedCopy runs the other way,
 * reading a managed row into a plain Student down to a depth limit. The nullable integer id is the
 * primary key that the lookup paths search, and the three list columns link to Guardian,
 * FaceIdentity and TransporterStudent rows, whose items are handed to the matching proxy class
 * with a shared cache so an object met twice maps to one row. A proxy can only be built while the
 * thread-local object context holds its realm and row, so callers set that context before
 * construction and clear it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.login.Guardian;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

/**
 * Subclasses Student so a managed object can be handed out as a Student, while its realmGet$ and
 * realmSet$ methods go to the row in proxyState instead of Java fields; the accessors below assume
 * proxyState and columnInfo were filled by realm$injectObjectContext.
 */
public class vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy extends Student
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface {

    /**
     * Holds one table column key per persisted Student property, 22 in all, resolved by name once
     * so accessors and static helpers can address columns by key without a name lookup on each
     * access.
     */
    static final class StudentColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; the row lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate search this column for the object's id, using a
         * null search when the id is null.
         */
        long idColKey;
        long transporterIdColKey;
        long nameColKey;
        long avatarColKey;
        long anotherColKey;
        long genderColKey;
        long dobColKey;
        /**
         * Keys of list columns such as this one are passed to getModelList or to the OsList
         * constructor, not to the scalar getters and setters.
         */
        long guardiansColKey;
        long addressColKey;
        long descriptionColKey;
        long studentCodeColKey;
        long coverColKey;
        long currentIdentityIndexColKey;
        long countFaceIdentityColKey;
        long maxAllowFaceIdentityColKey;
        long faceIdentitiesColKey;
        long classNameColKey;
        long classIdColKey;
        long hasAttendanceColKey;
        long countTransporterColKey;
        long countTransporterHasImageColKey;
        long transportersColKey;

        /**
         * Resolves each key by name from the schema of the opened Realm, so the keys match that
         * file's column layout; the first argument of addColumnDetails is the Java field name and
         * the second the column name, identical here for every property.
         */
        StudentColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 22 equals the number of addColumnDetails calls below; a new property
            // needs a new field, a call here, a line in copy and a matching entry and count in
            // createExpectedObjectSchemaInfo.
            super(22);
            // Looks up the table by its internal name "Student", the same string returned by
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Student");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.transporterIdColKey = addColumnDetails("transporterId", "transporterId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.anotherColKey = addColumnDetails("another", "another", objectSchemaInfo);
            this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.dobColKey = addColumnDetails("dob", "dob", objectSchemaInfo);
            this.guardiansColKey = addColumnDetails("guardians", "guardians", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.studentCodeColKey = addColumnDetails("studentCode", "studentCode", objectSchemaInfo);
            this.coverColKey = addColumnDetails("cover", "cover", objectSchemaInfo);
            this.currentIdentityIndexColKey = addColumnDetails("currentIdentityIndex", "currentIdentityIndex", objectSchemaInfo);
            this.countFaceIdentityColKey = addColumnDetails("countFaceIdentity", "countFaceIdentity", objectSchemaInfo);
            this.maxAllowFaceIdentityColKey = addColumnDetails("maxAllowFaceIdentity", "maxAllowFaceIdentity", objectSchemaInfo);
            this.faceIdentitiesColKey = addColumnDetails("faceIdentities", "faceIdentities", objectSchemaInfo);
            this.classNameColKey = addColumnDetails("className", "className", objectSchemaInfo);
            this.classIdColKey = addColumnDetails("classId", "classId", objectSchemaInfo);
            this.hasAttendanceColKey = addColumnDetails("hasAttendance", "hasAttendance", objectSchemaInfo);
            this.countTransporterColKey = addColumnDetails("countTransporter", "countTransporter", objectSchemaInfo);
            this.countTransporterHasImageColKey = addColumnDetails("countTransporterHasImage", "countTransporterHasImage", objectSchemaInfo);
            this.transportersColKey = addColumnDetails("transporters", "transporters", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info; the base constructor takes its own state and
         * the mutable flag, then copy(src, this) fills the 22 key fields declared in this
         * subclass.
         */
        StudentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info as the concrete subclass, so the clone keeps its
         * Student-specific key fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StudentColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to StudentColumnInfo, so passing any other ColumnInfo subtype
         * throws ClassCastException; a key field left out of this list keeps its default value 0
         * in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StudentColumnInfo src = (StudentColumnInfo) rawSrc;
            final StudentColumnInfo dst = (StudentColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.transporterIdColKey = src.transporterIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.anotherColKey = src.anotherColKey;
            dst.genderColKey = src.genderColKey;
            dst.dobColKey = src.dobColKey;
            dst.guardiansColKey = src.guardiansColKey;
            dst.addressColKey = src.addressColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.studentCodeColKey = src.studentCodeColKey;
            dst.coverColKey = src.coverColKey;
            dst.currentIdentityIndexColKey = src.currentIdentityIndexColKey;
            dst.countFaceIdentityColKey = src.countFaceIdentityColKey;
            dst.maxAllowFaceIdentityColKey = src.maxAllowFaceIdentityColKey;
            dst.faceIdentitiesColKey = src.faceIdentitiesColKey;
            dst.classNameColKey = src.classNameColKey;
            dst.classIdColKey = src.classIdColKey;
            dst.hasAttendanceColKey = src.hasAttendanceColKey;
            dst.countTransporterColKey = src.countTransporterColKey;
            dst.countTransporterHasImageColKey = src.countTransporterHasImageColKey;
            dst.transportersColKey = src.transportersColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * it describes the Student table the rest of this class expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is attached to; set once in realm$injectObjectContext
     * and read by every accessor.
     */
    private StudentColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the owning Realm, the backing
     * Row, the construction flag, whether setters accept values during construction, and the list
     * fields to leave alone during construction.
     */
    private ProxyState<Student> proxyState;
    /**
     * Lazily created wrapper around the guardians list column; the getter stores it so repeated
     * calls return the same RealmList instance over the same underlying list.
     */
    private RealmList<Guardian> guardiansRealmList;
    /**
     * Same lazy cache for the faceIdentities list column, filled on the first
     * realmGet$faceIdentities call.
     */
    private RealmList<FaceIdentity> faceIdentitiesRealmList;
    /**
     * Same lazy cache for the transporters list column, filled on the first realmGet$transporters
     * call.
     */
    private RealmList<TransporterStudent> transportersRealmList;

    /**
     * Package-private, so only code in io.realm creates proxies, and each caller shown here sets
     * the thread-local object context for the target row just before doing so.
     */
    vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy() {
        // proxyState must already be non-null here, having been filled by
        // realm$injectObjectContext from that context; marking construction finished switches the
        // setters from their construction branch, which may skip writes, to the normal branch that
        // validates and writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to the realm and row a caller placed in BaseRealm.objectContext for the
     * current thread, copying out every value it needs so the caller can clear the context right
     * after construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once proxyState exists, later calls return without replacing
        // the row or the column info.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the caller stored the Student column info in the context;
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject each pass the info
        // looked up for Student.class.
        columnInfo = (StudentColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Student>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, setters called while the object is still under construction
        // return without writing, so assignments made during construction do not overwrite values
        // already stored in an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list columns the caller will fill itself; the list setters check this set
        // during construction and skip those fields.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key as an Integer: null when the cell is null, otherwise the stored long
     * narrowed to int; checkIfValid first throws if the owning Realm instance can no longer be
     * used from here, for example after it was closed.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked before getLong so a stored null is reported as null rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        // Narrowing to int keeps the low 32 bits; ids written through this class come from Integer
        // values or int JSON reads, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is written when the row is created, through createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey, so during construction the value passed here is
     * ignored without error.
     */
    public void realmSet$id(Integer value) {
        // Once construction has finished any call fails: the validity check runs first, so a
        // closed Realm reports that problem, and otherwise RealmException is thrown whatever the
        // value, even one equal to the current id.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // This is primary key.  We only care about the initial set when importing data.  No need to check for changes later.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * getString returns null for a null cell, so unlike the Integer getters no isNull check
     * precedes it.
     */
    public String realmGet$transporterId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transporterIdColKey);
    }

    /**
     * Writes a nullable string column; the same shape repeats for each scalar setter below, with a
     * construction branch that writes through the Table by the row's object key and a normal
     * branch that validates and writes through the Row.
     */
    public void realmSet$transporterId(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction nothing is written unless the context allowed default values;
            // newProxyInstance and the update lookups set this to false, while
            // createOrUpdateUsingJsonObject passes true to createObjectInternal.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is fetched once so the null and non-null writes both target the same object
            // key.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, the kind made while the
                // object is being built.
                row.getTable().setNull(columnInfo.transporterIdColKey, row.getObjectKey(), true);
                return;
            }
            // The return after each construction-time write keeps the normal-path code below from
            // writing the same value a second time.
            row.getTable().setString(columnInfo.transporterIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm must still be usable on this thread, and Realm also
        // requires an open write transaction for the row write that follows.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored as an explicit null cell, which the column allows because
            // createExpectedObjectSchemaInfo declares it not required.
            proxyState.getRow$realm().setNull(columnInfo.transporterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transporterIdColKey, value);
    }

    /**
     * Reads the name column; a null cell comes back as null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-branch write as realmSet$transporterId, aimed at the name column; null clears the
     * cell.
     */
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

    /**
     * Reads the avatar column; a null cell comes back as null.
     */
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * Same two-branch write for the avatar column; null clears the cell rather than storing an
     * empty string.
     */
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

    /**
     * Reads the column named another; a null cell comes back as null.
     */
    public String realmGet$another() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.anotherColKey);
    }

    /**
     * Same two-branch write for the column named another.
     */
    public void realmSet$another(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.anotherColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.anotherColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.anotherColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.anotherColKey, value);
    }

    /**
     * Integer column read as long and narrowed to int; a null cell returns null instead of a
     * number.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.genderColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderColKey);
    }

    /**
     * Stores value.intValue() widened to long; the null case is handled first because unboxing a
     * null Integer would throw NullPointerException.
     */
    public void realmSet$gender(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.genderColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.genderColKey, value.intValue());
    }

    /**
     * Unlike the Integer getters, returns the full long with no narrowing, so the whole 64-bit
     * range round-trips.
     */
    public Long realmGet$dob() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dobColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.dobColKey);
    }

    /**
     * Passes the Long straight to setLong, unboxing only after the null case has already returned.
     */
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

    /**
     * Returns a managed list backed by the link list of this row; the wrapper is created on first
     * use and kept in guardiansRealmList, and changes made through it act on the stored links.
     */
    public RealmList<Guardian> realmGet$guardians() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (guardiansRealmList != null) {
            return guardiansRealmList;
        } else {
            // getModelList opens the link list stored in the guardians column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.guardiansColKey);
            guardiansRealmList = new RealmList<Guardian>(Guardian.class, osList, proxyState.getRealm$realm());
            return guardiansRealmList;
        }
    }

    /**
     * Replaces the guardians links; during construction it may return early or first store
     * unmanaged items, and after that every element must be a managed object of this Realm,
     * because checkValidObject rejects anything else.
     */
    public void realmSet$guardians(RealmList<Guardian> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the field when the creating caller listed it in excludeFields, as
            // createOrUpdateUsingJsonObject does when its JSON has a guardians key that it fills
            // itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("guardians")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: null and managed items are kept as they
            // are, while unmanaged Guardians are stored with copyToRealmOrUpdate and their managed
            // copies take their place before the link loop below; the cast assumes this proxy
            // belongs to a Realm instance.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Guardian> original = value;
                value = new RealmList<Guardian>();
                for (Guardian item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Outside construction an unmanaged list reaches this point unchanged, and
        // checkValidObject then rejects its unmanaged items.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.guardiansColKey);
        // Equal sizes let each slot be overwritten in place: a stored list of 3 and a new list of
        // 3 gives three setRow calls, while a new list of 2 empties the stored list and appends 2
        // rows.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Guardian linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The link stores the target's object key, read from the linked object's own proxy
                // state.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Removing clears only the links; the Guardian rows stay in their own table, and a
            // null value leaves this list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Guardian linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the address column; a null cell comes back as null.
     */
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    /**
     * Same two-branch write for the address column.
     */
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
    }

    /**
     * Reads the description column; a null cell comes back as null.
     */
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same two-branch write for the description column.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * Reads the studentCode column, a plain nullable string with no uniqueness rule in the schema.
     */
    public String realmGet$studentCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.studentCodeColKey);
    }

    /**
     * Same two-branch write for the studentCode column.
     */
    public void realmSet$studentCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.studentCodeColKey, value);
    }

    /**
     * Reads the cover column; a null cell comes back as null.
     */
    public String realmGet$cover() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.coverColKey);
    }

    /**
     * Same two-branch write for the cover column.
     */
    public void realmSet$cover(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.coverColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coverColKey, value);
    }

    /**
     * Nullable integer read as long and narrowed to int; null cells return null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$currentIdentityIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.currentIdentityIndexColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.currentIdentityIndexColKey);
    }

    /**
     * Stores value.intValue() widened to long, after the null case has returned.
     */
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
            row.getTable().setLong(columnInfo.currentIdentityIndexColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentIdentityIndexColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.currentIdentityIndexColKey, value.intValue());
    }

    /**
     * Nullable integer read as long and narrowed to int; nothing here ties it to the actual size
     * of the faceIdentities list.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$countFaceIdentity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countFaceIdentityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countFaceIdentityColKey);
    }

    /**
     * Stores the count as given; the code does not check it against any list length or limit.
     */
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
            row.getTable().setLong(columnInfo.countFaceIdentityColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countFaceIdentityColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.countFaceIdentityColKey, value.intValue());
    }

    /**
     * Nullable integer read as long and narrowed to int; null cells return null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$maxAllowFaceIdentity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxAllowFaceIdentityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAllowFaceIdentityColKey);
    }

    /**
     * Stores the value as given; nothing here compares it with countFaceIdentity or the
     * faceIdentities list.
     */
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
            row.getTable().setLong(columnInfo.maxAllowFaceIdentityColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxAllowFaceIdentityColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.maxAllowFaceIdentityColKey, value.intValue());
    }

    /**
     * Returns a managed list over the faceIdentities link column, created on first use and then
     * reused from faceIdentitiesRealmList.
     */
    public RealmList<FaceIdentity> realmGet$faceIdentities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (faceIdentitiesRealmList != null) {
            return faceIdentitiesRealmList;
        } else {
            // getModelList opens the link list stored in the faceIdentities column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.faceIdentitiesColKey);
            faceIdentitiesRealmList = new RealmList<FaceIdentity>(FaceIdentity.class, osList, proxyState.getRealm$realm());
            return faceIdentitiesRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$guardians for the faceIdentities column; during
     * construction unmanaged FaceIdentity items are stored with copyToRealmOrUpdate before they
     * are linked.
     */
    public void realmSet$faceIdentities(RealmList<FaceIdentity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the creator excluded faceIdentities so it can fill the list itself.
            if (proxyState.getExcludeFields$realm().contains("faceIdentities")) {
                return;
            }
            // Unmanaged items are swapped for managed copies; null and managed items pass through
            // unchanged.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<FaceIdentity> original = value;
                value = new RealmList<FaceIdentity>();
                for (FaceIdentity item : original) {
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
        // Equal lengths overwrite slot by slot; any other length, or null, empties the list first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FaceIdentity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll drops only the links; FaceIdentity rows remain stored.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FaceIdentity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the className column; a null cell comes back as null.
     */
    public String realmGet$className() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classNameColKey);
    }

    /**
     * Same two-branch write for the className column.
     */
    public void realmSet$className(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.classNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classNameColKey, value);
    }

    /**
     * Nullable integer read as long and narrowed to int; null cells return null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$classId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.classIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.classIdColKey);
    }

    /**
     * Stores value.intValue() widened to long, after the null case has returned.
     */
    public void realmSet$classId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.classIdColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.classIdColKey, value.intValue());
    }

    /**
     * Stored as a nullable integer, not a boolean; any int value may appear and null cells return
     * null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$hasAttendance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.hasAttendanceColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.hasAttendanceColKey);
    }

    /**
     * Any int is accepted; nothing here limits the value to particular numbers.
     */
    public void realmSet$hasAttendance(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hasAttendanceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.hasAttendanceColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hasAttendanceColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.hasAttendanceColKey, value.intValue());
    }

    /**
     * Nullable integer read as long and narrowed to int; nothing here ties it to the transporters
     * list length.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$countTransporter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countTransporterColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countTransporterColKey);
    }

    /**
     * Stores the count as given, without checking it against the transporters list.
     */
    public void realmSet$countTransporter(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countTransporterColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.countTransporterColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countTransporterColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.countTransporterColKey, value.intValue());
    }

    /**
     * Nullable integer read as long and narrowed to int; null cells return null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$countTransporterHasImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countTransporterHasImageColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countTransporterHasImageColKey);
    }

    /**
     * Stores the value as given; nothing here compares it with countTransporter.
     */
    public void realmSet$countTransporterHasImage(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countTransporterHasImageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.countTransporterHasImageColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countTransporterHasImageColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.countTransporterHasImageColKey, value.intValue());
    }

    /**
     * Returns a managed list over the transporters link column, created on first use and then
     * reused from transportersRealmList.
     */
    public RealmList<TransporterStudent> realmGet$transporters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (transportersRealmList != null) {
            return transportersRealmList;
        } else {
            // getModelList opens the link list stored in the transporters column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.transportersColKey);
            transportersRealmList = new RealmList<TransporterStudent>(TransporterStudent.class, osList, proxyState.getRealm$realm());
            return transportersRealmList;
        }
    }

    /**
     * Same replacement logic as the other list setters, but during construction unmanaged
     * TransporterStudent items are stored with copyToRealm, which adds new objects instead of
     * updating existing ones by key.
     */
    public void realmSet$transporters(RealmList<TransporterStudent> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the creator excluded transporters so it can fill the list itself.
            if (proxyState.getExcludeFields$realm().contains("transporters")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<TransporterStudent> original = value;
                value = new RealmList<TransporterStudent>();
                for (TransporterStudent item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm here, unlike the copyToRealmOrUpdate used for the other two
                        // lists.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.transportersColKey);
        // Equal lengths overwrite slot by slot; any other length, or null, empties the list first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransporterStudent linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll drops only the links; TransporterStudent rows remain stored.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransporterStudent linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: 22 persisted properties and no computed ones, in the
     * same order as the StudentColumnInfo fields; in each addPersistedProperty call the three
     * booleans are primary key, indexed and required, and since no property is required every
     * scalar column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Student", false, 22, 0);
        // A nullable primary key, so one row may hold a null id, which is why the lookups switch
        // to a null search when the id is null.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty("", "transporterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "another", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gender", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "dob", RealmFieldType.INTEGER, false, false, false);
        // List properties take no nullability flags; they name the class of the linked rows
        // instead.
        builder.addPersistedLinkProperty("", "guardians", RealmFieldType.LIST, "Guardian");
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "studentCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cover", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "currentIdentityIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "countFaceIdentity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "maxAllowFaceIdentity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "faceIdentities", RealmFieldType.LIST, "FaceIdentity");
        builder.addPersistedProperty("", "className", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "classId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "hasAttendance", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "countTransporter", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "countTransporterHasImage", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "transporters", RealmFieldType.LIST, "TransporterStudent");
        // build() produces the description returned by getExpectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared description built at class load; each call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys from the given schema, so the result reflects the columns of that
     * schema rather than the expected description above.
     */
    public static StudentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StudentColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a managed Student from a JSON object; with update set, the row whose id
     * equals the JSON id is wrapped and edited in place, otherwise, or when no row matches, a new
     * object is created with that id. Only keys present in the JSON are touched: absent keys leave
     * fields unchanged, explicit nulls clear them, and list keys replace the whole list.
     */
    public static Student createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three list fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        Student obj = null;
        if (update) {
            Table table = realm.getTable(Student.class);
            StudentColumnInfo columnInfo = (StudentColumnInfo) realm.getSchema().getColumnInfo(Student.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update set and no id
            // in the JSON the lookup searches for a row whose id is null, and a match there skips
            // the missing-key exception further down.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getLong accepts numbers and numeric strings; the lookup compares the result
                // against the integer id column.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // Table.NO_MATCH means no row holds this key; obj stays null and the creation branch
            // runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and no fields are excluded, so constructing the
                    // proxy writes nothing to the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Student.class), false, Collections.<String> emptyList());
                    obj = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from carrying over to the
                    // next proxy built on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            // List keys present in the JSON are excluded from construction-time assignment,
            // because the code below fills them from the JSON arrays.
            if (json.has("guardians")) {
                excludeFields.add("guardians");
            }
            if (json.has("faceIdentities")) {
                excludeFields.add("faceIdentities");
            }
            if (json.has("transporters")) {
                excludeFields.add("transporters");
            }
            // This branch tests with has, so an absent id is an error here, while an explicit null
            // id creates an object with a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy) realm.createObjectInternal(Student.class, null, true, excludeFields);
                } else {
                    // getInt coerces numeric values to int, dropping any fraction; the result
                    // becomes the new object's primary key.
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy) realm.createObjectInternal(Student.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown only when no existing row was reused, so no Student object has been
                // created at this point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The proxy is attached to its row and construction has finished, so each setter below
        // writes at once, inside the write transaction Realm requires the caller to hold.
        final vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) obj;
        // Each property follows the same rule: an absent key leaves the field alone, JSON null
        // stores null, and any other value is read with the getter matching the column type.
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
        if (json.has("another")) {
            if (json.isNull("another")) {
                objProxy.realmSet$another(null);
            } else {
                objProxy.realmSet$another((String) json.getString("another"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                objProxy.realmSet$gender(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("dob")) {
            if (json.isNull("dob")) {
                objProxy.realmSet$dob(null);
            } else {
                // dob is read with getLong, so values beyond the int range are kept.
                objProxy.realmSet$dob((long) json.getLong("dob"));
            }
        }
        // A JSON null clears the links through realmSet$guardians(null); an array replaces them.
        if (json.has("guardians")) {
            if (json.isNull("guardians")) {
                objProxy.realmSet$guardians(null);
            } else {
                // clear removes only this student's links; each element is then created or updated
                // by the Guardian proxy with the same update flag and appended in array order, and
                // an empty array leaves the list empty.
                objProxy.realmGet$guardians().clear();
                JSONArray array = json.getJSONArray("guardians");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // leaves the list holding only the elements appended before it.
                    Guardian item = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$guardians().add(item);
                }
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("studentCode")) {
            if (json.isNull("studentCode")) {
                objProxy.realmSet$studentCode(null);
            } else {
                objProxy.realmSet$studentCode((String) json.getString("studentCode"));
            }
        }
        if (json.has("cover")) {
            if (json.isNull("cover")) {
                objProxy.realmSet$cover(null);
            } else {
                objProxy.realmSet$cover((String) json.getString("cover"));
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
        // Same replace-by-array handling for faceIdentities, with JSON null clearing the links.
        if (json.has("faceIdentities")) {
            if (json.isNull("faceIdentities")) {
                objProxy.realmSet$faceIdentities(null);
            } else {
                // Each element goes through the FaceIdentity proxy's JSON method with the same
                // update flag and is appended in array order.
                objProxy.realmGet$faceIdentities().clear();
                JSONArray array = json.getJSONArray("faceIdentities");
                for (int i = 0; i < array.length(); i++) {
                    FaceIdentity item = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$faceIdentities().add(item);
                }
            }
        }
        if (json.has("className")) {
            if (json.isNull("className")) {
                objProxy.realmSet$className(null);
            } else {
                objProxy.realmSet$className((String) json.getString("className"));
            }
        }
        if (json.has("classId")) {
            if (json.isNull("classId")) {
                objProxy.realmSet$classId(null);
            } else {
                objProxy.realmSet$classId((int) json.getInt("classId"));
            }
        }
        if (json.has("hasAttendance")) {
            if (json.isNull("hasAttendance")) {
                objProxy.realmSet$hasAttendance(null);
            } else {
                objProxy.realmSet$hasAttendance((int) json.getInt("hasAttendance"));
            }
        }
        if (json.has("countTransporter")) {
            if (json.isNull("countTransporter")) {
                objProxy.realmSet$countTransporter(null);
            } else {
                objProxy.realmSet$countTransporter((int) json.getInt("countTransporter"));
            }
        }
        if (json.has("countTransporterHasImage")) {
            if (json.isNull("countTransporterHasImage")) {
                objProxy.realmSet$countTransporterHasImage(null);
            } else {
                objProxy.realmSet$countTransporterHasImage((int) json.getInt("countTransporterHasImage"));
            }
        }
        // Same replace-by-array handling for transporters, with JSON null clearing the links.
        if (json.has("transporters")) {
            if (json.isNull("transporters")) {
                objProxy.realmSet$transporters(null);
            } else {
                // Each element goes through the TransporterStudent proxy's JSON method with the
                // same update flag and is appended in array order.
                objProxy.realmGet$transporters().clear();
                JSONArray array = json.getJSONArray("transporters");
                for (int i = 0; i < array.length(); i++) {
                    TransporterStudent item = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$transporters().add(item);
                }
            }
        }
        // Returns the managed proxy, either over the reused existing row or over the newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Student, then stores it with
     * copyToRealmOrUpdate; unknown keys are skipped, and the id key must appear, with a value or
     * null, or IllegalArgumentException is thrown after the object has been read. Example:
     * {"id":5,"name":null,"x":[1]} gives id 5, a null name and the x array skipped.
     */
    @SuppressWarnings("cast")
    public static Student createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Student, not a proxy, so the realmSet$ calls on objProxy go to Student's own
        // implementations of the accessor interface rather than to the row-writing setters of this
        // class.
        final Student obj = new Student();
        final vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) obj;
        // Tracks whether the key was seen at all; a null id still counts as present.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides the branch without consuming; a NULL token must then be consumed
                // with skipValue before the next key is read.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails if the value cannot be read as an int.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasPrimaryKey = true;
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
            } else if (name.equals("another")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$another((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$another(null);
                }
            } else if (name.equals("gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$gender((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                }
            } else if (name.equals("dob")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong keeps the full 64-bit dob value.
                    objProxy.realmSet$dob((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dob(null);
                }
            } else if (name.equals("guardians")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh unmanaged list is set first so realmGet$guardians returns it for the
                    // appends; each element is read by the Guardian proxy's stream method from the
                    // same reader.
                    objProxy.realmSet$guardians(new RealmList<Guardian>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Guardian item = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$guardians().add(item);
                    }
                    // endArray consumes the closing bracket so the next nextName call sees the
                    // following key.
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guardians(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("studentCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$studentCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$studentCode(null);
                }
            } else if (name.equals("cover")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cover((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cover(null);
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
            } else if (name.equals("faceIdentities")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same pattern for faceIdentities: a new list first, then each element read by
                    // the FaceIdentity proxy from the same reader.
                    objProxy.realmSet$faceIdentities(new RealmList<FaceIdentity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FaceIdentity item = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$faceIdentities().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$faceIdentities(null);
                }
            } else if (name.equals("className")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$className((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$className(null);
                }
            } else if (name.equals("classId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classId(null);
                }
            } else if (name.equals("hasAttendance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hasAttendance((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hasAttendance(null);
                }
            } else if (name.equals("countTransporter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countTransporter((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countTransporter(null);
                }
            } else if (name.equals("countTransporterHasImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countTransporterHasImage((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countTransporterHasImage(null);
                }
            } else if (name.equals("transporters")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same pattern for transporters: a new list first, then each element read by
                    // the TransporterStudent proxy from the same reader.
                    objProxy.realmSet$transporters(new RealmList<TransporterStudent>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TransporterStudent item = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$transporters().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transporters(null);
                }
            } else {
                // skipValue discards an unknown key's whole value, including nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object, leaving the reader positioned after it.
        reader.endObject();
        // The check runs after the whole object has been read, so a missing id is reported only
        // once every key has been consumed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Inserts a new row or overwrites the row whose id matches, together with the objects in
        // its lists.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy; the context is filled for the constructor's
     * realm$injectObjectContext call and cleared straight after.
     */
    static vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes acceptDefaultValue false and no excluded fields, and reads the column info from
        // the realm's schema on every call.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Student.class), false, Collections.<String>emptyList());
        io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy obj = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Student for the given object; a live proxy already in this Realm is
     * returned as is, otherwise with update set and a row already holding the same id that row is
     * overwritten through update, and in the remaining cases copy creates a new row. The cache
     * maps source objects to their managed results for the whole operation, so shared or cyclic
     * references resolve to one row.
     */
    public static Student copyOrUpdate(Realm realm, StudentColumnInfo columnInfo, Student object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Proxies tied to another thread are refused before anything is read from them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so no copy is
                // made; a proxy from a different Realm file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object handled earlier in the same operation returns its earlier result, which stops
        // endless recursion on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Student) cachedRealmObject;
        }

        io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Student.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // The source id is read here for the null test and again for the lookup, through
            // whichever Student implementation the object has.
            Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
            }
            // Example: with update true and source id 7, a stored row with id 7 leads to update,
            // while id 8 with no stored row sets canUpdate false and goes to copy.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy();
                    // Cached before update runs, so later lookups in this operation for the same
                    // source object get this managed proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row to update, so the object is created fresh; the original update flag still
                // goes to copy for the linked objects.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged or foreign Student and returns a proxy over it; scalars,
     * including the id, go into one OsObjectBuilder so the row is created with its values in one
     * step, and the lists are filled afterwards.
     */
    public static Student copy(Realm realm, StudentColumnInfo columnInfo, Student newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Guards against copying the same source twice within one operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Student) cachedRealmObject;
        }
        vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) newObject;
        Table table = realm.getTable(Student.class);
        // The import flags are handed to the builder, which applies them when it writes the
        // values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.transporterIdColKey, realmObjectSource.realmGet$transporterId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.anotherColKey, realmObjectSource.realmGet$another());
        builder.addInteger(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addInteger(columnInfo.dobColKey, realmObjectSource.realmGet$dob());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.studentCodeColKey, realmObjectSource.realmGet$studentCode());
        builder.addString(columnInfo.coverColKey, realmObjectSource.realmGet$cover());
        builder.addInteger(columnInfo.currentIdentityIndexColKey, realmObjectSource.realmGet$currentIdentityIndex());
        builder.addInteger(columnInfo.countFaceIdentityColKey, realmObjectSource.realmGet$countFaceIdentity());
        builder.addInteger(columnInfo.maxAllowFaceIdentityColKey, realmObjectSource.realmGet$maxAllowFaceIdentity());
        builder.addString(columnInfo.classNameColKey, realmObjectSource.realmGet$className());
        builder.addInteger(columnInfo.classIdColKey, realmObjectSource.realmGet$classId());
        builder.addInteger(columnInfo.hasAttendanceColKey, realmObjectSource.realmGet$hasAttendance());
        builder.addInteger(columnInfo.countTransporterColKey, realmObjectSource.realmGet$countTransporter());
        builder.addInteger(columnInfo.countTransporterHasImageColKey, realmObjectSource.realmGet$countTransporterHasImage());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance attaches a proxy to the new row with default values off.
        io.realm.vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so linked items that lead back to this source find the
        // copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Guardian> guardiansList = realmObjectSource.realmGet$guardians();
        // A null source list leaves the new row's list empty; a non-null one is reproduced in
        // order.
        if (guardiansList != null) {
            RealmList<Guardian> guardiansRealmList = realmObjectCopy.realmGet$guardians();
            // Starts the managed list empty so only the source items, appended in order, end up
            // linked.
            guardiansRealmList.clear();
            for (int i = 0; i < guardiansList.size(); i++) {
                Guardian guardiansItem = guardiansList.get(i);
                // An item already copied in this operation reuses its managed copy, so an object
                // listed twice gets two links to one row instead of two rows.
                Guardian cache_guardians = (Guardian) cache.get(guardiansItem);
                if (cache_guardians != null) {
                    guardiansRealmList.add(cache_guardians);
                } else {
                    // Otherwise the Guardian proxy copies or updates the item with the same update
                    // flag and cache, using the Guardian column info from the schema.
                    guardiansRealmList.add(vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.GuardianColumnInfo) realm.getSchema().getColumnInfo(Guardian.class), guardiansItem, update, cache, flags));
                }
            }
        }

        // Same handling for faceIdentities: null leaves the list empty, cached items are reused
        // and others go to the FaceIdentity proxy's copyOrUpdate.
        RealmList<FaceIdentity> faceIdentitiesList = realmObjectSource.realmGet$faceIdentities();
        if (faceIdentitiesList != null) {
            RealmList<FaceIdentity> faceIdentitiesRealmList = realmObjectCopy.realmGet$faceIdentities();
            faceIdentitiesRealmList.clear();
            for (int i = 0; i < faceIdentitiesList.size(); i++) {
                FaceIdentity faceIdentitiesItem = faceIdentitiesList.get(i);
                FaceIdentity cache_faceIdentities = (FaceIdentity) cache.get(faceIdentitiesItem);
                if (cache_faceIdentities != null) {
                    faceIdentitiesRealmList.add(cache_faceIdentities);
                } else {
                    faceIdentitiesRealmList.add(vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class), faceIdentitiesItem, update, cache, flags));
                }
            }
        }

        // Same handling for transporters: null leaves the list empty, cached items are reused and
        // others go to the TransporterStudent proxy's copyOrUpdate.
        RealmList<TransporterStudent> transportersList = realmObjectSource.realmGet$transporters();
        if (transportersList != null) {
            RealmList<TransporterStudent> transportersRealmList = realmObjectCopy.realmGet$transporters();
            transportersRealmList.clear();
            for (int i = 0; i < transportersList.size(); i++) {
                TransporterStudent transportersItem = transportersList.get(i);
                TransporterStudent cache_transporters = (TransporterStudent) cache.get(transportersItem);
                if (cache_transporters != null) {
                    transportersRealmList.add(cache_transporters);
                } else {
                    transportersRealmList.add(vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.TransporterStudentColumnInfo) realm.getSchema().getColumnInfo(TransporterStudent.class), transportersItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy over the new row with its scalars and lists filled.
        return realmObjectCopy;
    }

    /**
     * Writes a Student and its linked objects straight into the table and returns the object key
     * of the Student row; it creates a new row keyed by id and throws if that id already exists,
     * writes non-null scalars, skips null ones, and appends each list to the new row's link list.
     */
    public static long insert(Realm realm, Student object, Map<RealmModel, Long> cache) {
        // A live proxy of this same Realm file is already stored, so its row key is returned
        // without writing anything.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Student.class);
        // The raw table pointer feeds the static native setters below, which write by column key
        // and row key without building Row objects.
        long tableNativePtr = table.getNativePtr();
        StudentColumnInfo columnInfo = (StudentColumnInfo) realm.getSchema().getColumnInfo(Student.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // The id column is nullable, so a null id is searched with nativeFindFirstNull.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No existing row, so one is created holding the id; the other columns are written
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing id is an error here; insertOrUpdate is the variant that writes into the
            // existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so later lookups in the shared cache during this
        // call resolve this student to this row key.
        cache.put(object, rowIndex);
        String realmGet$transporterId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporterId();
        if (realmGet$transporterId != null) {
            // The trailing false makes this a normal write rather than a default value; null
            // strings are skipped and their cells are not touched.
            Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, rowIndex, realmGet$transporterId, false);
        }
        String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$avatar = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        }
        String realmGet$another = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$another();
        if (realmGet$another != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anotherColKey, rowIndex, realmGet$another, false);
        }
        Number realmGet$gender = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            // Integer fields are read as Number and widened with longValue for the integer column.
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender.longValue(), false);
        }
        Number realmGet$dob = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob.longValue(), false);
        }

        RealmList<Guardian> guardiansList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$guardians();
        if (guardiansList != null) {
            // The link list is opened on the row just created; items are appended in the source
            // list's order.
            OsList guardiansOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guardiansColKey);
            for (Guardian guardiansItem : guardiansList) {
                // A cached key means the item was already written in this operation and is linked
                // again without a second insert; otherwise the Guardian proxy inserts it and
                // returns its row key.
                Long cacheItemIndexguardians = cache.get(guardiansItem);
                if (cacheItemIndexguardians == null) {
                    cacheItemIndexguardians = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.insert(realm, guardiansItem, cache);
                }
                guardiansOsList.addRow(cacheItemIndexguardians);
            }
        }

        String realmGet$address = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        }
        String realmGet$description = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$studentCode = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$studentCode();
        if (realmGet$studentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentCodeColKey, rowIndex, realmGet$studentCode, false);
        }
        String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$cover();
        if (realmGet$cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
        }
        Number realmGet$currentIdentityIndex = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$currentIdentityIndex();
        if (realmGet$currentIdentityIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, rowIndex, realmGet$currentIdentityIndex.longValue(), false);
        }
        Number realmGet$countFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countFaceIdentity();
        if (realmGet$countFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, rowIndex, realmGet$countFaceIdentity.longValue(), false);
        }
        Number realmGet$maxAllowFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$maxAllowFaceIdentity();
        if (realmGet$maxAllowFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, rowIndex, realmGet$maxAllowFaceIdentity.longValue(), false);
        }

        RealmList<FaceIdentity> faceIdentitiesList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$faceIdentities();
        if (faceIdentitiesList != null) {
            // Same append-in-order for faceIdentities, with uncached items inserted by the
            // FaceIdentity proxy.
            OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faceIdentitiesColKey);
            for (FaceIdentity faceIdentitiesItem : faceIdentitiesList) {
                Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                if (cacheItemIndexfaceIdentities == null) {
                    cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insert(realm, faceIdentitiesItem, cache);
                }
                faceIdentitiesOsList.addRow(cacheItemIndexfaceIdentities);
            }
        }

        String realmGet$className = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$className();
        if (realmGet$className != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, rowIndex, realmGet$className, false);
        }
        Number realmGet$classId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$classId();
        if (realmGet$classId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.classIdColKey, rowIndex, realmGet$classId.longValue(), false);
        }
        Number realmGet$hasAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$hasAttendance();
        if (realmGet$hasAttendance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, realmGet$hasAttendance.longValue(), false);
        }
        Number realmGet$countTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporter();
        if (realmGet$countTransporter != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterColKey, rowIndex, realmGet$countTransporter.longValue(), false);
        }
        Number realmGet$countTransporterHasImage = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporterHasImage();
        if (realmGet$countTransporterHasImage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterHasImageColKey, rowIndex, realmGet$countTransporterHasImage.longValue(), false);
        }
        RealmList<TransporterStudent> transportersList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporters();
        if (transportersList != null) {
            // Same append-in-order for transporters, with uncached items inserted by the
            // TransporterStudent proxy.
            OsList transportersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transportersColKey);
            for (TransporterStudent transportersItem : transportersList) {
                Long cacheItemIndextransporters = cache.get(transportersItem);
                if (cacheItemIndextransporters == null) {
                    cacheItemIndextransporters = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.insert(realm, transportersItem, cache);
                }
                transportersOsList.addRow(cacheItemIndextransporters);
            }
        }

        // The returned key is also the value the cache now holds for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are resolved once, then each object from
     * the iterator is written as in the single-object insert. Objects already in the cache, for
     * example listed twice or written earlier as a linked item, are skipped, so each distinct
     * object is written at most once per call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Student.class);
        long tableNativePtr = table.getNativePtr();
        StudentColumnInfo columnInfo = (StudentColumnInfo) realm.getSchema().getColumnInfo(Student.class);
        long pkColumnKey = columnInfo.idColKey;
        Student object = null;
        while (objects.hasNext()) {
            object = (Student) objects.next();
            // A repeated object is skipped without error, whereas a second object with the same id
            // reaches the duplicate check below and throws.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A same-Realm proxy is recorded with its existing key and not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
                } else {
                    // Throws on an existing id and ends the loop, with the objects before it in
                    // the iterator already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the lists so linked items written below can find this student's
                // row key.
                cache.put(object, rowIndex);
                String realmGet$transporterId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporterId();
                if (realmGet$transporterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, rowIndex, realmGet$transporterId, false);
                }
                String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$avatar = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
                }
                String realmGet$another = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$another();
                if (realmGet$another != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.anotherColKey, rowIndex, realmGet$another, false);
                }
                Number realmGet$gender = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$gender();
                if (realmGet$gender != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender.longValue(), false);
                }
                Number realmGet$dob = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$dob();
                if (realmGet$dob != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob.longValue(), false);
                }

                RealmList<Guardian> guardiansList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$guardians();
                if (guardiansList != null) {
                    // Link lists are appended exactly as in the single-object insert.
                    OsList guardiansOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guardiansColKey);
                    for (Guardian guardiansItem : guardiansList) {
                        Long cacheItemIndexguardians = cache.get(guardiansItem);
                        if (cacheItemIndexguardians == null) {
                            cacheItemIndexguardians = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.insert(realm, guardiansItem, cache);
                        }
                        guardiansOsList.addRow(cacheItemIndexguardians);
                    }
                }

                String realmGet$address = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
                }
                String realmGet$description = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                String realmGet$studentCode = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$studentCode();
                if (realmGet$studentCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentCodeColKey, rowIndex, realmGet$studentCode, false);
                }
                String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$cover();
                if (realmGet$cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
                }
                Number realmGet$currentIdentityIndex = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$currentIdentityIndex();
                if (realmGet$currentIdentityIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, rowIndex, realmGet$currentIdentityIndex.longValue(), false);
                }
                Number realmGet$countFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countFaceIdentity();
                if (realmGet$countFaceIdentity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, rowIndex, realmGet$countFaceIdentity.longValue(), false);
                }
                Number realmGet$maxAllowFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$maxAllowFaceIdentity();
                if (realmGet$maxAllowFaceIdentity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, rowIndex, realmGet$maxAllowFaceIdentity.longValue(), false);
                }

                RealmList<FaceIdentity> faceIdentitiesList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$faceIdentities();
                if (faceIdentitiesList != null) {
                    OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faceIdentitiesColKey);
                    for (FaceIdentity faceIdentitiesItem : faceIdentitiesList) {
                        Long cacheItemIndexfaceIdentities = cache.get(faceIdentitiesItem);
                        if (cacheItemIndexfaceIdentities == null) {
                            cacheItemIndexfaceIdentities = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.insert(realm, faceIdentitiesItem, cache);
                        }
                        faceIdentitiesOsList.addRow(cacheItemIndexfaceIdentities);
                    }
                }

                String realmGet$className = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$className();
                if (realmGet$className != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, rowIndex, realmGet$className, false);
                }
                Number realmGet$classId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$classId();
                if (realmGet$classId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.classIdColKey, rowIndex, realmGet$classId.longValue(), false);
                }
                Number realmGet$hasAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$hasAttendance();
                if (realmGet$hasAttendance != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, realmGet$hasAttendance.longValue(), false);
                }
                Number realmGet$countTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporter();
                if (realmGet$countTransporter != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterColKey, rowIndex, realmGet$countTransporter.longValue(), false);
                }
                Number realmGet$countTransporterHasImage = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporterHasImage();
                if (realmGet$countTransporterHasImage != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterHasImageColKey, rowIndex, realmGet$countTransporterHasImage.longValue(), false);
                }
                RealmList<TransporterStudent> transportersList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporters();
                if (transportersList != null) {
                    OsList transportersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transportersColKey);
                    for (TransporterStudent transportersItem : transportersList) {
                        Long cacheItemIndextransporters = cache.get(transportersItem);
                        if (cacheItemIndextransporters == null) {
                            cacheItemIndextransporters = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.insert(realm, transportersItem, cache);
                        }
                        transportersOsList.addRow(cacheItemIndextransporters);
                    }
                }

            }
        }
    }

    /**
     * Writes a Student into the table, reusing the row whose id matches or creating one, and
     * returns its object key; every scalar column is written, with nulls stored explicitly so old
     * values in a reused row are cleared, and every list is made to match the source list.
     */
    public static long insertOrUpdate(Realm realm, Student object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy of this same Realm file is returned by key without rewriting its row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Student.class);
        long tableNativePtr = table.getNativePtr();
        StudentColumnInfo columnInfo = (StudentColumnInfo) realm.getSchema().getColumnInfo(Student.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
        }
        // Unlike insert, a matching id is not an error: the found row is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the lists so linked items written below resolve this student to this row
        // key.
        cache.put(object, rowIndex);
        String realmGet$transporterId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporterId();
        if (realmGet$transporterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, rowIndex, realmGet$transporterId, false);
        } else {
            // An explicit null is needed because the row may be an existing one whose old value
            // must not remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.transporterIdColKey, rowIndex, false);
        }
        String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$avatar = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        String realmGet$another = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$another();
        if (realmGet$another != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anotherColKey, rowIndex, realmGet$another, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.anotherColKey, rowIndex, false);
        }
        Number realmGet$gender = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, rowIndex, false);
        }
        Number realmGet$dob = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowIndex, false);
        }

        // The OsList is opened before the source list is read so its current length can be
        // compared.
        OsList guardiansOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guardiansColKey);
        RealmList<Guardian> guardiansList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$guardians();
        // Equal lengths allow in-place overwrite with setRow; other lengths clear and append.
        // Example: stored [A,B] with source [C] gives removeAll then [C]; source [C,D] overwrites
        // slots 0 and 1 to give [C,D]; a null source list leaves it empty.
        if (guardiansList != null && guardiansList.size() == guardiansOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = guardiansList.size();
            for (int i = 0; i < objectCount; i++) {
                Guardian guardiansItem = guardiansList.get(i);
                Long cacheItemIndexguardians = cache.get(guardiansItem);
                if (cacheItemIndexguardians == null) {
                    // Items not yet in the cache are upserted by the Guardian proxy with the same
                    // cache, so an item shared between students is written once.
                    cacheItemIndexguardians = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.insertOrUpdate(realm, guardiansItem, cache);
                }
                guardiansOsList.setRow(i, cacheItemIndexguardians);
            }
        } else {
            // removeAll drops links only, not the Guardian rows.
            guardiansOsList.removeAll();
            if (guardiansList != null) {
                for (Guardian guardiansItem : guardiansList) {
                    Long cacheItemIndexguardians = cache.get(guardiansItem);
                    if (cacheItemIndexguardians == null) {
                        cacheItemIndexguardians = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.insertOrUpdate(realm, guardiansItem, cache);
                    }
                    guardiansOsList.addRow(cacheItemIndexguardians);
                }
            }
        }

        String realmGet$address = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
        }
        String realmGet$description = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$studentCode = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$studentCode();
        if (realmGet$studentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentCodeColKey, rowIndex, realmGet$studentCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentCodeColKey, rowIndex, false);
        }
        String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$cover();
        if (realmGet$cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverColKey, rowIndex, false);
        }
        Number realmGet$currentIdentityIndex = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$currentIdentityIndex();
        if (realmGet$currentIdentityIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, rowIndex, realmGet$currentIdentityIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentIdentityIndexColKey, rowIndex, false);
        }
        Number realmGet$countFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countFaceIdentity();
        if (realmGet$countFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, rowIndex, realmGet$countFaceIdentity.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countFaceIdentityColKey, rowIndex, false);
        }
        Number realmGet$maxAllowFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$maxAllowFaceIdentity();
        if (realmGet$maxAllowFaceIdentity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, rowIndex, realmGet$maxAllowFaceIdentity.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, rowIndex, false);
        }

        // faceIdentities follows the same equal-length rule, with uncached items upserted by the
        // FaceIdentity proxy.
        OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faceIdentitiesColKey);
        RealmList<FaceIdentity> faceIdentitiesList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$faceIdentities();
        if (faceIdentitiesList != null && faceIdentitiesList.size() == faceIdentitiesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = faceIdentitiesList.size();
            for (int i = 0; i < objectCount; i++) {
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

        String realmGet$className = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$className();
        if (realmGet$className != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, rowIndex, realmGet$className, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classNameColKey, rowIndex, false);
        }
        Number realmGet$classId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$classId();
        if (realmGet$classId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.classIdColKey, rowIndex, realmGet$classId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classIdColKey, rowIndex, false);
        }
        Number realmGet$hasAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$hasAttendance();
        if (realmGet$hasAttendance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, realmGet$hasAttendance.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, false);
        }
        Number realmGet$countTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporter();
        if (realmGet$countTransporter != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterColKey, rowIndex, realmGet$countTransporter.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countTransporterColKey, rowIndex, false);
        }
        Number realmGet$countTransporterHasImage = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporterHasImage();
        if (realmGet$countTransporterHasImage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterHasImageColKey, rowIndex, realmGet$countTransporterHasImage.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countTransporterHasImageColKey, rowIndex, false);
        }

        // transporters follows the same equal-length rule, with uncached items upserted by the
        // TransporterStudent proxy.
        OsList transportersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transportersColKey);
        RealmList<TransporterStudent> transportersList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporters();
        if (transportersList != null && transportersList.size() == transportersOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = transportersList.size();
            for (int i = 0; i < objectCount; i++) {
                TransporterStudent transportersItem = transportersList.get(i);
                Long cacheItemIndextransporters = cache.get(transportersItem);
                if (cacheItemIndextransporters == null) {
                    cacheItemIndextransporters = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.insertOrUpdate(realm, transportersItem, cache);
                }
                transportersOsList.setRow(i, cacheItemIndextransporters);
            }
        } else {
            transportersOsList.removeAll();
            if (transportersList != null) {
                for (TransporterStudent transportersItem : transportersList) {
                    Long cacheItemIndextransporters = cache.get(transportersItem);
                    if (cacheItemIndextransporters == null) {
                        cacheItemIndextransporters = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.insertOrUpdate(realm, transportersItem, cache);
                    }
                    transportersOsList.addRow(cacheItemIndextransporters);
                }
            }
        }

        // Returns the key of the row that now holds this student, whether reused or new.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: for each object not yet in the cache, finds or creates its row
     * by id and overwrites all columns and lists as the single-object version does. Because
     * matching ids are overwritten, two distinct objects with the same id in one iterator both
     * land in one row, the later values winning.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Student.class);
        long tableNativePtr = table.getNativePtr();
        StudentColumnInfo columnInfo = (StudentColumnInfo) realm.getSchema().getColumnInfo(Student.class);
        long pkColumnKey = columnInfo.idColKey;
        Student object = null;
        while (objects.hasNext()) {
            object = (Student) objects.next();
            // Objects already handled, including ones written as linked items of earlier students,
            // are skipped.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
                }
                // A missing row is created with the id; an existing one is reused without error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$id());
                }
                // Cached before the lists so linked items written below can resolve this student's
                // row key.
                cache.put(object, rowIndex);
                String realmGet$transporterId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporterId();
                if (realmGet$transporterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transporterIdColKey, rowIndex, realmGet$transporterId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transporterIdColKey, rowIndex, false);
                }
                String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$avatar = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
                }
                String realmGet$another = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$another();
                if (realmGet$another != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.anotherColKey, rowIndex, realmGet$another, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.anotherColKey, rowIndex, false);
                }
                Number realmGet$gender = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$gender();
                if (realmGet$gender != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, rowIndex, false);
                }
                Number realmGet$dob = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$dob();
                if (realmGet$dob != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowIndex, false);
                }

                // Lists are reconciled with the same equal-length rule as in the single-object
                // version.
                OsList guardiansOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guardiansColKey);
                RealmList<Guardian> guardiansList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$guardians();
                if (guardiansList != null && guardiansList.size() == guardiansOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectCount = guardiansList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Guardian guardiansItem = guardiansList.get(i);
                        Long cacheItemIndexguardians = cache.get(guardiansItem);
                        if (cacheItemIndexguardians == null) {
                            cacheItemIndexguardians = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.insertOrUpdate(realm, guardiansItem, cache);
                        }
                        guardiansOsList.setRow(i, cacheItemIndexguardians);
                    }
                } else {
                    guardiansOsList.removeAll();
                    if (guardiansList != null) {
                        for (Guardian guardiansItem : guardiansList) {
                            Long cacheItemIndexguardians = cache.get(guardiansItem);
                            if (cacheItemIndexguardians == null) {
                                cacheItemIndexguardians = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.insertOrUpdate(realm, guardiansItem, cache);
                            }
                            guardiansOsList.addRow(cacheItemIndexguardians);
                        }
                    }
                }

                String realmGet$address = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
                }
                String realmGet$description = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$studentCode = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$studentCode();
                if (realmGet$studentCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentCodeColKey, rowIndex, realmGet$studentCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentCodeColKey, rowIndex, false);
                }
                String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$cover();
                if (realmGet$cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coverColKey, rowIndex, false);
                }
                Number realmGet$currentIdentityIndex = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$currentIdentityIndex();
                if (realmGet$currentIdentityIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentIdentityIndexColKey, rowIndex, realmGet$currentIdentityIndex.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentIdentityIndexColKey, rowIndex, false);
                }
                Number realmGet$countFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countFaceIdentity();
                if (realmGet$countFaceIdentity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countFaceIdentityColKey, rowIndex, realmGet$countFaceIdentity.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countFaceIdentityColKey, rowIndex, false);
                }
                Number realmGet$maxAllowFaceIdentity = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$maxAllowFaceIdentity();
                if (realmGet$maxAllowFaceIdentity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, rowIndex, realmGet$maxAllowFaceIdentity.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxAllowFaceIdentityColKey, rowIndex, false);
                }

                // faceIdentities is reconciled the same way, slot by slot when lengths match.
                OsList faceIdentitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faceIdentitiesColKey);
                RealmList<FaceIdentity> faceIdentitiesList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$faceIdentities();
                if (faceIdentitiesList != null && faceIdentitiesList.size() == faceIdentitiesOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectCount = faceIdentitiesList.size();
                    for (int i = 0; i < objectCount; i++) {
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

                String realmGet$className = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$className();
                if (realmGet$className != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, rowIndex, realmGet$className, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classNameColKey, rowIndex, false);
                }
                Number realmGet$classId = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$classId();
                if (realmGet$classId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.classIdColKey, rowIndex, realmGet$classId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classIdColKey, rowIndex, false);
                }
                Number realmGet$hasAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$hasAttendance();
                if (realmGet$hasAttendance != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, realmGet$hasAttendance.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, false);
                }
                Number realmGet$countTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporter();
                if (realmGet$countTransporter != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterColKey, rowIndex, realmGet$countTransporter.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countTransporterColKey, rowIndex, false);
                }
                Number realmGet$countTransporterHasImage = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$countTransporterHasImage();
                if (realmGet$countTransporterHasImage != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countTransporterHasImageColKey, rowIndex, realmGet$countTransporterHasImage.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countTransporterHasImageColKey, rowIndex, false);
                }

                // transporters is reconciled the same way, slot by slot when lengths match.
                OsList transportersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transportersColKey);
                RealmList<TransporterStudent> transportersList = ((vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) object).realmGet$transporters();
                if (transportersList != null && transportersList.size() == transportersOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectCount = transportersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TransporterStudent transportersItem = transportersList.get(i);
                        Long cacheItemIndextransporters = cache.get(transportersItem);
                        if (cacheItemIndextransporters == null) {
                            cacheItemIndextransporters = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.insertOrUpdate(realm, transportersItem, cache);
                        }
                        transportersOsList.setRow(i, cacheItemIndextransporters);
                    }
                } else {
                    transportersOsList.removeAll();
                    if (transportersList != null) {
                        for (TransporterStudent transportersItem : transportersList) {
                            Long cacheItemIndextransporters = cache.get(transportersItem);
                            if (cacheItemIndextransporters == null) {
                                cacheItemIndextransporters = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.insertOrUpdate(realm, transportersItem, cache);
                            }
                            transportersOsList.addRow(cacheItemIndextransporters);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged Student from a managed one, copying scalars and following lists until
     * currentDepth reaches maxDepth. Returns null when realmObject is null or currentDepth already
     * exceeds maxDepth. Example with maxDepth 1: the student at depth 0 gets its scalars and three
     * lists, whose items are detached by their own proxies at depth 1.
     */
    public static Student createDetachedCopy(Student realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the shallowest depth at which it was
        // copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Student unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Student();
            // Cached before any field is copied, so a cycle leading back here returns this same
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper depth, the earlier copy already holds at
                // least as much, so it is returned unchanged.
                return (Student)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same instance is refilled below with
            // lists going one level deeper, and its recorded depth lowered. Example: first copied
            // at depth 2 with maxDepth 2 its lists were null; met again at depth 1 they are now
            // copied.
            unmanagedObject = (Student)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are used through the accessor interface: reads go to the managed row, writes
        // to the plain Student.
        vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) unmanagedObject;
        vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of transporterId
        unmanagedCopy.realmSet$transporterId(realmSource.realmGet$transporterId());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of avatar
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());

        // Deep copy of another
        unmanagedCopy.realmSet$another(realmSource.realmGet$another());

        // Deep copy of gender
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());

        // Deep copy of dob
        unmanagedCopy.realmSet$dob(realmSource.realmGet$dob());

        // Deep copy of guardians
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so a copy at the
            // limit shows null lists.
            unmanagedCopy.realmSet$guardians(null);
        } else {
            // Below the limit a new unmanaged list is attached and each linked Guardian is
            // detached at the next depth; the shared cache makes one Guardian linked twice become
            // one copy.
            RealmList<Guardian> managedguardiansList = realmSource.realmGet$guardians();
            RealmList<Guardian> unmanagedguardiansList = new RealmList<Guardian>();
            unmanagedCopy.realmSet$guardians(unmanagedguardiansList);
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed list before the loop.
            int size = managedguardiansList.size();
            for (int i = 0; i < size; i++) {
                Guardian item = vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.createDetachedCopy(managedguardiansList.get(i), nextDepth, maxDepth, cache);
                unmanagedguardiansList.add(item);
            }
        }

        // Deep copy of address
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());

        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of studentCode
        unmanagedCopy.realmSet$studentCode(realmSource.realmGet$studentCode());

        // Deep copy of cover
        unmanagedCopy.realmSet$cover(realmSource.realmGet$cover());

        // Deep copy of currentIdentityIndex
        unmanagedCopy.realmSet$currentIdentityIndex(realmSource.realmGet$currentIdentityIndex());

        // Deep copy of countFaceIdentity
        unmanagedCopy.realmSet$countFaceIdentity(realmSource.realmGet$countFaceIdentity());

        // Deep copy of maxAllowFaceIdentity
        unmanagedCopy.realmSet$maxAllowFaceIdentity(realmSource.realmGet$maxAllowFaceIdentity());

        // Deep copy of faceIdentities
        if (currentDepth == maxDepth) {
            // faceIdentities follows the same depth rule: null at the limit, otherwise a new list
            // detached one level deeper.
            unmanagedCopy.realmSet$faceIdentities(null);
        } else {
            RealmList<FaceIdentity> managedfaceIdentitiesList = realmSource.realmGet$faceIdentities();
            RealmList<FaceIdentity> unmanagedfaceIdentitiesList = new RealmList<FaceIdentity>();
            unmanagedCopy.realmSet$faceIdentities(unmanagedfaceIdentitiesList);
            int nextDepth = currentDepth + 1;
            int size = managedfaceIdentitiesList.size();
            for (int i = 0; i < size; i++) {
                FaceIdentity item = vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.createDetachedCopy(managedfaceIdentitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfaceIdentitiesList.add(item);
            }
        }

        // Deep copy of className
        unmanagedCopy.realmSet$className(realmSource.realmGet$className());

        // Deep copy of classId
        unmanagedCopy.realmSet$classId(realmSource.realmGet$classId());

        // Deep copy of hasAttendance
        unmanagedCopy.realmSet$hasAttendance(realmSource.realmGet$hasAttendance());

        // Deep copy of countTransporter
        unmanagedCopy.realmSet$countTransporter(realmSource.realmGet$countTransporter());

        // Deep copy of countTransporterHasImage
        unmanagedCopy.realmSet$countTransporterHasImage(realmSource.realmGet$countTransporterHasImage());

        // Deep copy of transporters
        if (currentDepth == maxDepth) {
            // transporters follows the same depth rule: null at the limit, otherwise a new list
            // detached one level deeper.
            unmanagedCopy.realmSet$transporters(null);
        } else {
            RealmList<TransporterStudent> managedtransportersList = realmSource.realmGet$transporters();
            RealmList<TransporterStudent> unmanagedtransportersList = new RealmList<TransporterStudent>();
            unmanagedCopy.realmSet$transporters(unmanagedtransportersList);
            int nextDepth = currentDepth + 1;
            int size = managedtransportersList.size();
            for (int i = 0; i < size; i++) {
                TransporterStudent item = vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.createDetachedCopy(managedtransportersList.get(i), nextDepth, maxDepth, cache);
                unmanagedtransportersList.add(item);
            }
        }

        // Returns the copy, which may be the cached instance refilled at a shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject in one builder pass
     * and returns realmObject; null lists in the source become empty lists, and linked items not
     * yet in the cache go to their proxies' copyOrUpdate with update set to true.
     */
    static Student update(Realm realm, StudentColumnInfo columnInfo, Student realmObject, Student newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface realmObjectTarget = (vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) realmObject;
        vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_StudentRealmProxyInterface) newObject;
        Table table = realm.getTable(Student.class);
        // Values are collected in the builder, and nothing reaches the row until
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.transporterIdColKey, realmObjectSource.realmGet$transporterId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.anotherColKey, realmObjectSource.realmGet$another());
        builder.addInteger(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addInteger(columnInfo.dobColKey, realmObjectSource.realmGet$dob());

        // Add fields that reference other Realm Objects through a list
        RealmList<Guardian> guardiansList = realmObjectSource.realmGet$guardians();
        if (guardiansList != null) {
            RealmList<Guardian> guardiansManagedList = new RealmList<Guardian>();
            for (int i = 0; i < guardiansList.size(); i++) {
                Guardian guardiansItem = guardiansList.get(i);
                // cachestuddents holds an item already made managed earlier in this operation;
                // reusing it avoids a second copy.
                Guardian cachestuddents = (Guardian) cache.get(guardiansItem);
                if (cachestuddents != null) {
                    guardiansManagedList.add(cachestuddents);
                } else {
                    guardiansManagedList.add(vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_GuardianRealmProxy.GuardianColumnInfo) realm.getSchema().getColumnInfo(Guardian.class), guardiansItem, true, cache, flags));
                }
            }
            // The whole guardians list is replaced by the collected managed items.
            builder.addObjectList(columnInfo.guardiansColKey, guardiansManagedList);
        } else {
            // A null source list still clears the stored links by writing an empty list.
            builder.addObjectList(columnInfo.guardiansColKey, new RealmList<Guardian>());
        }

        // Add all non-"object reference" fields

        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.studentCodeColKey, realmObjectSource.realmGet$studentCode());
        builder.addString(columnInfo.coverColKey, realmObjectSource.realmGet$cover());
        builder.addInteger(columnInfo.currentIdentityIndexColKey, realmObjectSource.realmGet$currentIdentityIndex());
        builder.addInteger(columnInfo.countFaceIdentityColKey, realmObjectSource.realmGet$countFaceIdentity());
        builder.addInteger(columnInfo.maxAllowFaceIdentityColKey, realmObjectSource.realmGet$maxAllowFaceIdentity());
        RealmList<FaceIdentity> faceIdentitiesList = realmObjectSource.realmGet$faceIdentities();
        if (faceIdentitiesList != null) {
            RealmList<FaceIdentity> faceIdentitiesManagedList = new RealmList<FaceIdentity>();
            for (int i = 0; i < faceIdentitiesList.size(); i++) {
                FaceIdentity faceIdentitiesItem = faceIdentitiesList.get(i);
                FaceIdentity cachefaceIdentities = (FaceIdentity) cache.get(faceIdentitiesItem);
                if (cachefaceIdentities != null) {
                    faceIdentitiesManagedList.add(cachefaceIdentities);
                } else {
                    // FaceIdentity items not yet cached are copied or updated with update set to
                    // true and the same cache and flags.
                    faceIdentitiesManagedList.add(vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_FaceIdentityRealmProxy.FaceIdentityColumnInfo) realm.getSchema().getColumnInfo(FaceIdentity.class), faceIdentitiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.faceIdentitiesColKey, faceIdentitiesManagedList);
        } else {
            // A null source list clears the stored faceIdentities links by writing an empty list.
            builder.addObjectList(columnInfo.faceIdentitiesColKey, new RealmList<FaceIdentity>());
        }

        // Add all non-"object reference" fields

        builder.addString(columnInfo.classNameColKey, realmObjectSource.realmGet$className());
        builder.addInteger(columnInfo.classIdColKey, realmObjectSource.realmGet$classId());
        builder.addInteger(columnInfo.hasAttendanceColKey, realmObjectSource.realmGet$hasAttendance());
        builder.addInteger(columnInfo.countTransporterColKey, realmObjectSource.realmGet$countTransporter());
        builder.addInteger(columnInfo.countTransporterHasImageColKey, realmObjectSource.realmGet$countTransporterHasImage());

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<TransporterStudent> transportersList = realmObjectSource.realmGet$transporters();
        if (transportersList != null) {
            RealmList<TransporterStudent> transportersManagedList = new RealmList<TransporterStudent>();
            for (int i = 0; i < transportersList.size(); i++) {
                TransporterStudent transportersItem = transportersList.get(i);
                TransporterStudent cachestuddents = (TransporterStudent) cache.get(transportersItem);
                if (cachestuddents != null) {
                    transportersManagedList.add(cachestuddents);
                } else {
                    transportersManagedList.add(vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_TransporterStudentRealmProxy.TransporterStudentColumnInfo) realm.getSchema().getColumnInfo(TransporterStudent.class), transportersItem, true, cache, flags));
                }
            }
            // The whole transporters list is replaced by the collected managed items.
            builder.addObjectList(columnInfo.transportersColKey, transportersManagedList);
        } else {
            // A null source list clears the stored transporters links by writing an empty list.
            builder.addObjectList(columnInfo.transportersColKey, new RealmList<TransporterStudent>());
        }

        // Applies every collected value, scalars and lists, to the existing object in one step.
        builder.updateExistingTopLevelObject();
        // Returns the managed target, not newObject, so callers receive the proxy over the updated
        // row.
        return realmObject;
    }

    /**
     * Prints the row's values for debugging, for example Student =
     * proxy[{id:5},{transporterId:null},...,{guardians:RealmList<Guardian>[2]},...]; lists show
     * their element class and size, not their items.
     */
    @Override
    public String toString() {
        // An invalid proxy, one whose row was deleted or whose Realm was closed, returns fixed
        // text instead of reading columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Student = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transporterId:");
        stringBuilder.append(realmGet$transporterId() != null ? realmGet$transporterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{another:");
        stringBuilder.append(realmGet$another() != null ? realmGet$another() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dob:");
        stringBuilder.append(realmGet$dob() != null ? realmGet$dob() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guardians:");
        // The list getters return a managed list for a valid proxy, so the size is read directly
        // without a null test.
        stringBuilder.append("RealmList<Guardian>[").append(realmGet$guardians().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentCode:");
        stringBuilder.append(realmGet$studentCode() != null ? realmGet$studentCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cover:");
        stringBuilder.append(realmGet$cover() != null ? realmGet$cover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentIdentityIndex:");
        stringBuilder.append(realmGet$currentIdentityIndex() != null ? realmGet$currentIdentityIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countFaceIdentity:");
        stringBuilder.append(realmGet$countFaceIdentity() != null ? realmGet$countFaceIdentity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAllowFaceIdentity:");
        stringBuilder.append(realmGet$maxAllowFaceIdentity() != null ? realmGet$maxAllowFaceIdentity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faceIdentities:");
        stringBuilder.append("RealmList<FaceIdentity>[").append(realmGet$faceIdentities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{className:");
        stringBuilder.append(realmGet$className() != null ? realmGet$className() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classId:");
        stringBuilder.append(realmGet$classId() != null ? realmGet$classId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAttendance:");
        stringBuilder.append(realmGet$hasAttendance() != null ? realmGet$hasAttendance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countTransporter:");
        stringBuilder.append(realmGet$countTransporter() != null ? realmGet$countTransporter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countTransporterHasImage:");
        stringBuilder.append(realmGet$countTransporterHasImage() != null ? realmGet$countTransporterHasImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transporters:");
        stringBuilder.append("RealmList<TransporterStudent>[").append(realmGet$transporters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code, such as copyOrUpdate and insert, access to the realm and row behind a
     * proxy; it is null before realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and object key with the 17 and 31 multiply-and-add
     * scheme, so two proxies for the same row in the same file hash alike whatever their field
     * values.
     */
    @Override
    public int hashCode() {
        // A null path or table name contributes 0 instead of throwing.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves: key 5 contributes 5, and key
        // 0x100000002 gives 0x100000003, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the internal class name of the Student table.
     */
    public static String getSimpleClassName() {
        return "Student";
    }

    /**
     * Holds the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Student";
    }
}
