/*
 * Binds the School model to a Realm table: a managed instance reads and writes each field straight
 * through its row, using column keys resolved once into SchoolColumnInfo. Static methods fill rows
 * from JSON objects, JSON streams or unmanaged School instances (copy, copyOrUpdate, update,
 * insert, insertOrUpdate), and createDetachedCopy turns a managed object back into an unmanaged
 * tree. A proxy works only after realm$injectObjectContext has read the thread's object context,
 * so the paths here that construct one set that context first and clear it afterwards. The three
 * list fields recurse into the RealmString, RealmInteger and Class proxies, which share one
 * identity cache per call.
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

import vn.renlerio.kidsonline.parent.data.db.realm.RealmInteger;
import vn.renlerio.kidsonline.parent.data.db.realm.RealmString;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.data.model.login.School;

public class vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy extends School
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface {

    /**
     * Column keys for the School table, looked up by property name from the schema at open time
     * and then reused by every accessor, so no accessor searches for a column by name. The
     * mutable/immutable copies let the base ColumnInfo hand out a snapshot that later schema
     * changes cannot alter.
     */
    static final class SchoolColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column, used for every lookup by id in the create and update
         * paths below.
         */
        long idColKey;
        long schoolNameColKey;
        long logoColKey;
        long coverColKey;
        long isLockedColKey;
        long hotlineColKey;
        long dayOffsColKey;
        long lastUpdateConfigColKey;
        /**
         * Key of the link list holding Class rows; this list and the other two list keys are read
         * through getModelList, not through scalar getters.
         */
        long classesColKey;
        long needConfirmationColKey;
        long useFaceAttendanceColKey;
        long useFaceRecognitionColKey;
        long allowSimilarityColKey;
        long allowNumberOfFacesRecognizedColKey;
        long useFaceAttendanceLeaveColKey;
        long useAttendanceTransporterColKey;
        long useStatisticAttendanceTemperatureColKey;

        /**
         * Resolves the 17 column keys from the object schema named "School". Each addColumnDetails
         * call passes the Java field name and the stored column name, which are the same here, so
         * renaming a field without renaming its column would break the lookup.
         */
        SchoolColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity given to the base class matches the number of addColumnDetails calls
            // below; adding a column means raising it as well.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("School");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.schoolNameColKey = addColumnDetails("schoolName", "schoolName", objectSchemaInfo);
            this.logoColKey = addColumnDetails("logo", "logo", objectSchemaInfo);
            this.coverColKey = addColumnDetails("cover", "cover", objectSchemaInfo);
            this.isLockedColKey = addColumnDetails("isLocked", "isLocked", objectSchemaInfo);
            this.hotlineColKey = addColumnDetails("hotline", "hotline", objectSchemaInfo);
            this.dayOffsColKey = addColumnDetails("dayOffs", "dayOffs", objectSchemaInfo);
            this.lastUpdateConfigColKey = addColumnDetails("lastUpdateConfig", "lastUpdateConfig", objectSchemaInfo);
            this.classesColKey = addColumnDetails("classes", "classes", objectSchemaInfo);
            this.needConfirmationColKey = addColumnDetails("needConfirmation", "needConfirmation", objectSchemaInfo);
            this.useFaceAttendanceColKey = addColumnDetails("useFaceAttendance", "useFaceAttendance", objectSchemaInfo);
            this.useFaceRecognitionColKey = addColumnDetails("useFaceRecognition", "useFaceRecognition", objectSchemaInfo);
            this.allowSimilarityColKey = addColumnDetails("allowSimilarity", "allowSimilarity", objectSchemaInfo);
            this.allowNumberOfFacesRecognizedColKey = addColumnDetails("allowNumberOfFacesRecognized", "allowNumberOfFacesRecognized", objectSchemaInfo);
            this.useFaceAttendanceLeaveColKey = addColumnDetails("useFaceAttendanceLeave", "useFaceAttendanceLeave", objectSchemaInfo);
            this.useAttendanceTransporterColKey = addColumnDetails("useAttendanceTransporter", "useAttendanceTransporter", objectSchemaInfo);
            this.useStatisticAttendanceTemperatureColKey = addColumnDetails("useStatisticAttendanceTemperature", "useStatisticAttendanceTemperature", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutability flag, then
         * copy(src, this) moves the 17 keys across one by one.
         */
        SchoolColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SchoolColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SchoolColumnInfo src = (SchoolColumnInfo) rawSrc;
            final SchoolColumnInfo dst = (SchoolColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.schoolNameColKey = src.schoolNameColKey;
            dst.logoColKey = src.logoColKey;
            dst.coverColKey = src.coverColKey;
            dst.isLockedColKey = src.isLockedColKey;
            dst.hotlineColKey = src.hotlineColKey;
            dst.dayOffsColKey = src.dayOffsColKey;
            dst.lastUpdateConfigColKey = src.lastUpdateConfigColKey;
            dst.classesColKey = src.classesColKey;
            dst.needConfirmationColKey = src.needConfirmationColKey;
            dst.useFaceAttendanceColKey = src.useFaceAttendanceColKey;
            dst.useFaceRecognitionColKey = src.useFaceRecognitionColKey;
            dst.allowSimilarityColKey = src.allowSimilarityColKey;
            dst.allowNumberOfFacesRecognizedColKey = src.allowNumberOfFacesRecognizedColKey;
            dst.useFaceAttendanceLeaveColKey = src.useFaceAttendanceLeaveColKey;
            dst.useAttendanceTransporterColKey = src.useAttendanceTransporterColKey;
            dst.useStatisticAttendanceTemperatureColKey = src.useStatisticAttendanceTemperatureColKey;
        }
    }

    /**
     * Passed as the first argument of every OsObjectSchemaInfo builder call in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initialises and then handed out by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; the accessors dereference it with no null check.
     */
    private SchoolColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the Realm, the row, the
     * default-value flag and the list of excluded fields for this object.
     */
    private ProxyState<School> proxyState;
    /**
     * Lazily built wrapper around the hotline link list. It is kept for the life of the proxy, so
     * later calls to realmGet$hotline return the same RealmList instance.
     */
    private RealmList<RealmString> hotlineRealmList;
    /**
     * Lazily built and cached wrapper for the dayOffs link list, filled on the first
     * realmGet$dayOffs call.
     */
    private RealmList<RealmInteger> dayOffsRealmList;
    /**
     * Lazily built and cached wrapper for the classes link list, filled on the first
     * realmGet$classes call.
     */
    private RealmList<Class> classesRealmList;

    /**
     * proxyState must already be set when this body runs; realm$injectObjectContext fills it from
     * the thread's object context. That is why newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject set the context before calling new. Marking construction
     * finished switches the setters from the default-value route to the normal row-write route.
     */
    vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread; a caller that has not set it before construction leaves this
        // proxy bound to whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SchoolColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<School>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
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
        // The stored long is narrowed to int. A value that fits in int comes back unchanged, for
        // example 42L becomes 42; one beyond int range keeps only its low 32 bits, so 4294967297L
        // would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        // Construction route: createObjectInternal and the JSON paths build the row with its id
        // first, so a default id coming from the model constructor has to be dropped here.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once an object has been created.
        proxyState.getRealm$realm().checkIfValid();
        // Reached for any value, including the current one, so even setting the same id again
        // throws.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$schoolName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.schoolNameColKey);
    }

    @Override
    public void realmSet$schoolName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With default values disabled (newProxyInstance and the update lookups pass false),
            // an initial value from the School constructor is dropped, so it cannot overwrite data
            // already stored in an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the write goes through the Table with the object key and the
                // default flag set to true, marking the value as a default rather than an explicit
                // change.
                row.getTable().setNull(columnInfo.schoolNameColKey, row.getObjectKey(), true);
                return;
            }
            // Same default-flagged route for a non-null value.
            row.getTable().setString(columnInfo.schoolNameColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal route: checkIfValid throws if the Realm is closed or the object was deleted,
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schoolNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schoolNameColKey, value);
    }

    @Override
    public String realmGet$logo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoColKey);
    }

    @Override
    public void realmSet$logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoColKey, value);
    }

    @Override
    public String realmGet$cover() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.coverColKey);
    }

    @Override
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

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$isLocked() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isLockedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isLockedColKey);
    }

    @Override
    public void realmSet$isLocked(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isLockedColKey, row.getObjectKey(), true);
                return;
            }
            // Unboxing happens here; value cannot be null at this point because the null case
            // returned just above.
            row.getTable().setLong(columnInfo.isLockedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isLockedColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.isLockedColKey, value);
    }

    @Override
    public RealmList<RealmString> realmGet$hotline() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hotlineRealmList != null) {
            return hotlineRealmList;
        } else {
            // getModelList returns the native list for this row and column; wrapping it once and
            // caching it avoids a new wrapper on every call.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hotlineColKey);
            hotlineRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return hotlineRealmList;
        }
    }

    @Override
    public void realmSet$hotline(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults disabled means the caller will fill this list itself, so the constructor's
            // list is ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are the lists that createOrUpdateUsingJsonObject fills itself;
            // skipping them here keeps the constructor default from being written first and then
            // replaced.
            if (!proxyState.getExcludeFields$realm().contains("hotline")) {
                // An unmanaged list cannot be linked directly, so a new list is built in which
                // each unmanaged element is replaced by its managed copy.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<RealmString> original = value;
                    value = new RealmList<RealmString>();
                    for (RealmString item : original) {
                        // Null entries and already managed entries are passed through unchanged;
                        // null ones reach checkValidObject below.
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            // copyToRealm inserts the item as a new row. Passing the same
                            // unmanaged item twice produces two rows.
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        // After construction this is the first step of the normal route; during construction it
        // also runs once the list has been prepared above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hotlineColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Throws if the element is null, unmanaged or from another Realm, so a bad element
                // stops the update partway through: earlier positions have already been rewritten.
                proxyState.checkValidObject(linkedObject);
                // Overwrites position i with the element's object key; the list's length does not
                // change on this path.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ or value is null: the target is emptied and refilled. Example: stored
            // list of 3, value of 2, so removeAll then two addRow calls give a list of 2.
            osList.removeAll();
            if (value == null) {
                // A null argument leaves the list empty rather than missing, since a link list
                // column cannot itself be null.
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

    @Override
    public RealmList<RealmInteger> realmGet$dayOffs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dayOffsRealmList != null) {
            return dayOffsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dayOffsColKey);
            dayOffsRealmList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return dayOffsRealmList;
        }
    }

    @Override
    public void realmSet$dayOffs(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("dayOffs")) {
                // Only an unmanaged list needs copying; a managed list is linked element by
                // element below.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<RealmInteger> original = value;
                    value = new RealmList<RealmInteger>();
                    for (RealmInteger item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            // A new RealmInteger row is created for each unmanaged element; no
                            // existing row is matched.
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dayOffsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // In-place overwrite by object key; a failed checkValidObject leaves earlier
                // positions already changed.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clears before appending, so a null argument ends with an empty dayOffs list.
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

    @Override
    public Long realmGet$lastUpdateConfig() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdateConfigColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastUpdateConfigColKey);
    }

    @Override
    public void realmSet$lastUpdateConfig(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateConfigColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.lastUpdateConfigColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateConfigColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lastUpdateConfigColKey, value);
    }

    @Override
    public RealmList<Class> realmGet$classes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classesRealmList != null) {
            return classesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.classesColKey);
            classesRealmList = new RealmList<Class>(Class.class, osList, proxyState.getRealm$realm());
            return classesRealmList;
        }
    }

    @Override
    public void realmSet$classes(RealmList<Class> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("classes")) {
                // Unmanaged list during construction: each element is brought into the Realm
                // before linking.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<Class> original = value;
                    value = new RealmList<Class>();
                    for (Class item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            // copyToRealmOrUpdate updates a stored row with the same primary key
                            // instead of adding one, so a Class already in the Realm is reused and
                            // overwritten rather than duplicated.
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.classesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Position i now points at this Class row; a duplicate element in value simply
                // links the same row twice.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different length or null value: the link list is cleared, and a null value leaves it
            // empty.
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
    public Integer realmGet$needConfirmation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.needConfirmationColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.needConfirmationColKey);
    }

    @Override
    public void realmSet$needConfirmation(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.needConfirmationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.needConfirmationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.needConfirmationColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.needConfirmationColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$useFaceAttendance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useFaceAttendanceColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.useFaceAttendanceColKey);
    }

    @Override
    public void realmSet$useFaceAttendance(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useFaceAttendanceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.useFaceAttendanceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useFaceAttendanceColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.useFaceAttendanceColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$useFaceRecognition() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useFaceRecognitionColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.useFaceRecognitionColKey);
    }

    @Override
    public void realmSet$useFaceRecognition(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useFaceRecognitionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.useFaceRecognitionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useFaceRecognitionColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.useFaceRecognitionColKey, value);
    }

    @Override
    public Float realmGet$allowSimilarity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allowSimilarityColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.allowSimilarityColKey);
    }

    @Override
    public void realmSet$allowSimilarity(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allowSimilarityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.allowSimilarityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allowSimilarityColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.allowSimilarityColKey, value);
    }

    @Override
    public Float realmGet$allowNumberOfFacesRecognized() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allowNumberOfFacesRecognizedColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.allowNumberOfFacesRecognizedColKey);
    }

    @Override
    public void realmSet$allowNumberOfFacesRecognized(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allowNumberOfFacesRecognizedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.allowNumberOfFacesRecognizedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allowNumberOfFacesRecognizedColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.allowNumberOfFacesRecognizedColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$useFaceAttendanceLeave() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useFaceAttendanceLeaveColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.useFaceAttendanceLeaveColKey);
    }

    @Override
    public void realmSet$useFaceAttendanceLeave(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useFaceAttendanceLeaveColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.useFaceAttendanceLeaveColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useFaceAttendanceLeaveColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.useFaceAttendanceLeaveColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$useAttendanceTransporter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useAttendanceTransporterColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.useAttendanceTransporterColKey);
    }

    @Override
    public void realmSet$useAttendanceTransporter(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useAttendanceTransporterColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.useAttendanceTransporterColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useAttendanceTransporterColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.useAttendanceTransporterColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$useStatisticAttendanceTemperature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useStatisticAttendanceTemperatureColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.useStatisticAttendanceTemperatureColKey);
    }

    @Override
    public void realmSet$useStatisticAttendanceTemperature(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useStatisticAttendanceTemperatureColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.useStatisticAttendanceTemperatureColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useStatisticAttendanceTemperatureColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.useStatisticAttendanceTemperatureColKey, value);
    }

    /**
     * Describes the table this class expects, in the order the properties are declared. The schema
     * check compares it with the stored file, so a property's type or flags here must match its
     * accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 17 is the number of persisted properties added below, and 0 computed properties are
        // declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "School", false, 17, 0);
        // The first flag marks id as the primary key; the last flag false makes it optional, which
        // is why the lookup paths search for a null id.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "schoolName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "logo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "cover", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isLocked", RealmFieldType.INTEGER, false, false, false);
        // Link list property whose elements are rows of the class named "RealmString"; dayOffs and
        // classes follow the same form.
        builder.addPersistedLinkProperty(NO_ALIAS, "hotline", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty(NO_ALIAS, "dayOffs", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedProperty(NO_ALIAS, "lastUpdateConfig", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "classes", RealmFieldType.LIST, "Class");
        builder.addPersistedProperty(NO_ALIAS, "needConfirmation", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "useFaceAttendance", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "useFaceRecognition", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "allowSimilarity", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "allowNumberOfFacesRecognized", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "useFaceAttendanceLeave", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "useAttendanceTransporter", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "useStatisticAttendanceTemperature", RealmFieldType.INTEGER, false, false, false);
        // The builder's result is what expectedObjectSchemaInfo holds.
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the School table from the given schema; the constructor resolves
     * every key by name.
     */
    public static SchoolColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SchoolColumnInfo(schemaInfo);
    }

    /**
     * Table and class name used to refer to this model elsewhere in the schema.
     */
    public static String getSimpleClassName() {
        return "School";
    }

    /**
     * Exposes the same name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "School";
    }

    @SuppressWarnings("cast")
    public static School createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // At most three names are ever added, one per list field.
        final List<String> excludeFields = new ArrayList<String>(3);
        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy obj = null;
        // Lookup by primary key: a null id matches the first row whose id is null, otherwise the
        // first row with that numeric id.
        if (update) {
            Table table = realm.getTable(School.class);
            SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // Found row: a proxy is bound to it with defaults off and no excluded fields, so
            // construction writes nothing over the stored values.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the constructor runs, because
                    // realm$injectObjectContext reads it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(School.class), false, Collections.<String> emptyList());
                    obj = new vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor does not leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row had the id, so a new row is created.
        if (obj == null) {
            // Lists present in the JSON are excluded from defaults, because they are filled from
            // the JSON below; a default list would otherwise be written and then replaced.
            if (json.has("hotline")) {
                excludeFields.add("hotline");
            }
            if (json.has("dayOffs")) {
                excludeFields.add("dayOffs");
            }
            if (json.has("classes")) {
                excludeFields.add("classes");
            }
            if (json.has("id")) {
                // An explicit JSON null id creates the row with a null primary key.
                if (json.isNull("id")) {
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy) realm.createObjectInternal(School.class, null, true, excludeFields);
                } else {
                    // The lookup above used getLong but creation uses getInt, so an id outside int
                    // range is narrowed here.
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy) realm.createObjectInternal(School.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Creating a row needs a primary key; with update false, or with no matching row,
                // a JSON without "id" fails here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The fields are set through the interface so every write below goes through the managed
        // setters.
        final vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) obj;
        // Each scalar follows this three-way rule: key absent means no change, JSON null means a
        // null cell, and any other value is converted and stored.
        if (json.has("schoolName")) {
            if (json.isNull("schoolName")) {
                objProxy.realmSet$schoolName(null);
            } else {
                objProxy.realmSet$schoolName((String) json.getString("schoolName"));
            }
        }
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                objProxy.realmSet$logo(null);
            } else {
                objProxy.realmSet$logo((String) json.getString("logo"));
            }
        }
        if (json.has("cover")) {
            if (json.isNull("cover")) {
                objProxy.realmSet$cover(null);
            } else {
                objProxy.realmSet$cover((String) json.getString("cover"));
            }
        }
        if (json.has("isLocked")) {
            if (json.isNull("isLocked")) {
                objProxy.realmSet$isLocked(null);
            } else {
                // getInt converts the JSON value to int and throws JSONException if it cannot be
                // read as a number.
                objProxy.realmSet$isLocked((int) json.getInt("isLocked"));
            }
        }
        // A null array empties the hotline list through realmSet$hotline(null); a present array
        // replaces its contents.
        if (json.has("hotline")) {
            if (json.isNull("hotline")) {
                objProxy.realmSet$hotline(null);
            } else {
                // The list is cleared before the loop, so an empty JSON array leaves an empty
                // list.
                objProxy.realmGet$hotline().clear();
                JSONArray array = json.getJSONArray("hotline");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the RealmString proxy with the same update flag,
                    // so nested objects are created or updated under the same rule as this one.
                    RealmString item = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$hotline().add(item);
                }
            }
        }
        if (json.has("dayOffs")) {
            if (json.isNull("dayOffs")) {
                objProxy.realmSet$dayOffs(null);
            } else {
                // Cleared first so the result holds exactly the array's elements, in array order.
                objProxy.realmGet$dayOffs().clear();
                JSONArray array = json.getJSONArray("dayOffs");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is turned into a managed RealmInteger before it is
                    // appended.
                    RealmInteger item = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dayOffs().add(item);
                }
            }
        }
        if (json.has("lastUpdateConfig")) {
            if (json.isNull("lastUpdateConfig")) {
                objProxy.realmSet$lastUpdateConfig(null);
            } else {
                // Stored as the full long, without the int narrowing used for the id.
                objProxy.realmSet$lastUpdateConfig((long) json.getLong("lastUpdateConfig"));
            }
        }
        if (json.has("classes")) {
            if (json.isNull("classes")) {
                objProxy.realmSet$classes(null);
            } else {
                // The classes list is cleared, then rebuilt from the array.
                objProxy.realmGet$classes().clear();
                JSONArray array = json.getJSONArray("classes");
                for (int i = 0; i < array.length(); i++) {
                    // Nested classes are created or updated by the Class proxy using the same
                    // update flag.
                    Class item = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$classes().add(item);
                }
            }
        }
        if (json.has("needConfirmation")) {
            if (json.isNull("needConfirmation")) {
                objProxy.realmSet$needConfirmation(null);
            } else {
                objProxy.realmSet$needConfirmation((int) json.getInt("needConfirmation"));
            }
        }
        if (json.has("useFaceAttendance")) {
            if (json.isNull("useFaceAttendance")) {
                objProxy.realmSet$useFaceAttendance(null);
            } else {
                objProxy.realmSet$useFaceAttendance((int) json.getInt("useFaceAttendance"));
            }
        }
        if (json.has("useFaceRecognition")) {
            if (json.isNull("useFaceRecognition")) {
                objProxy.realmSet$useFaceRecognition(null);
            } else {
                objProxy.realmSet$useFaceRecognition((int) json.getInt("useFaceRecognition"));
            }
        }
        if (json.has("allowSimilarity")) {
            if (json.isNull("allowSimilarity")) {
                objProxy.realmSet$allowSimilarity(null);
            } else {
                // getDouble is narrowed to float, so a value like 0.1 is stored as the nearest
                // float, not the exact double.
                objProxy.realmSet$allowSimilarity((float) json.getDouble("allowSimilarity"));
            }
        }
        if (json.has("allowNumberOfFacesRecognized")) {
            if (json.isNull("allowNumberOfFacesRecognized")) {
                objProxy.realmSet$allowNumberOfFacesRecognized(null);
            } else {
                // Same double-to-float narrowing for this field.
                objProxy.realmSet$allowNumberOfFacesRecognized((float) json.getDouble("allowNumberOfFacesRecognized"));
            }
        }
        if (json.has("useFaceAttendanceLeave")) {
            if (json.isNull("useFaceAttendanceLeave")) {
                objProxy.realmSet$useFaceAttendanceLeave(null);
            } else {
                objProxy.realmSet$useFaceAttendanceLeave((int) json.getInt("useFaceAttendanceLeave"));
            }
        }
        if (json.has("useAttendanceTransporter")) {
            if (json.isNull("useAttendanceTransporter")) {
                objProxy.realmSet$useAttendanceTransporter(null);
            } else {
                objProxy.realmSet$useAttendanceTransporter((int) json.getInt("useAttendanceTransporter"));
            }
        }
        if (json.has("useStatisticAttendanceTemperature")) {
            if (json.isNull("useStatisticAttendanceTemperature")) {
                objProxy.realmSet$useStatisticAttendanceTemperature(null);
            } else {
                objProxy.realmSet$useStatisticAttendanceTemperature((int) json.getInt("useStatisticAttendanceTemperature"));
            }
        }
        // Returns the managed proxy, which is either the existing row or the new one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static School createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged School collects the values; nothing touches the Realm until the last
        // line.
        School obj = new School();
        final vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) obj;
        reader.beginObject();
        // Set by an "id" key even when its value is null, so a null id counts as present.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The value is peeked, not consumed, so a JSON null can be skipped explicitly
                // before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    // skipValue consumes the null token; without it the reader would stay on the
                    // value and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("schoolName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schoolName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schoolName(null);
                }
            } else if (name.equals("logo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logo(null);
                }
            } else if (name.equals("cover")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cover((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cover(null);
                }
            } else if (name.equals("isLocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLocked((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isLocked(null);
                }
            } else if (name.equals("hotline")) {
                // A JSON null for the list sets it to null on the unmanaged object; an array
                // starts a new empty list that is filled below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hotline(null);
                } else {
                    // A fresh list is set before beginArray so realmGet$hotline has a list to
                    // append to.
                    objProxy.realmSet$hotline(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested reader call consumes one element object and returns the item
                        // built from it.
                        RealmString item = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$hotline().add(item);
                    }
                    // endArray closes the array so the outer loop can read the next name.
                    reader.endArray();
                }
            } else if (name.equals("dayOffs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dayOffs(null);
                } else {
                    // Same pattern as hotline: set an empty list, then append one RealmInteger per
                    // array element.
                    objProxy.realmSet$dayOffs(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dayOffs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lastUpdateConfig")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastUpdateConfig((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdateConfig(null);
                }
            } else if (name.equals("classes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classes(null);
                } else {
                    // Same pattern for classes, with each element read by the Class proxy.
                    objProxy.realmSet$classes(new RealmList<Class>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Class item = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$classes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("needConfirmation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$needConfirmation((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$needConfirmation(null);
                }
            } else if (name.equals("useFaceAttendance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useFaceAttendance((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useFaceAttendance(null);
                }
            } else if (name.equals("useFaceRecognition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useFaceRecognition((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useFaceRecognition(null);
                }
            } else if (name.equals("allowSimilarity")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble narrowed to float, as in the JSONObject path.
                    objProxy.realmSet$allowSimilarity((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$allowSimilarity(null);
                }
            } else if (name.equals("allowNumberOfFacesRecognized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$allowNumberOfFacesRecognized((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$allowNumberOfFacesRecognized(null);
                }
            } else if (name.equals("useFaceAttendanceLeave")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useFaceAttendanceLeave((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useFaceAttendanceLeave(null);
                }
            } else if (name.equals("useAttendanceTransporter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useAttendanceTransporter((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useAttendanceTransporter(null);
                }
            } else if (name.equals("useStatisticAttendanceTemperature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useStatisticAttendanceTemperature((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useStatisticAttendanceTemperature(null);
                }
            } else {
                // Names that match no field are skipped together with their whole value, nested
                // objects included.
                reader.skipValue();
            }
        }
        // Must follow the loop so the reader is positioned after this object for the caller.
        reader.endObject();
        // Checked after reading, so a stream without "id" has already been consumed when this
        // throws.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // An existing row with the same id is updated, otherwise a new one is inserted; the
        // managed result is returned instead of obj.
        return realm.<School>copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed School for object: the object itself if it already belongs to this Realm
     * file, a cached copy if one was made earlier in the same call, the updated existing row when
     * update is set and the id matches, or else a new copy.
     */
    public static School copyOrUpdate(Realm realm, SchoolColumnInfo columnInfo, School object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed, not frozen and attached to a Realm are the conditions under which the object
        // may already be a row that needs no copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Live managed objects cannot cross threads; this throws before any write.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and thread: the object is already stored there, so it is returned as is.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one operation, so an object reached
        // twice through links is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (School) cachedRealmObject;
        }

        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Update mode looks up the source's id; no match falls back to a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(School.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            Number value = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id();
            // A null id matches the first row whose primary key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No stored row with this id, so the method falls through to copy.
                canUpdate = false;
            } else {
                try {
                    // Defaults are off so constructing the proxy does not overwrite the found row
                    // before update sets its values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // the same row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so the thread's context is released even if construction
                    // throws.
                    objectContext.clear();
                }
            }
        }

        // update rewrites the found row; copy builds a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject: scalars first through OsObjectBuilder, then the three
     * lists, which resolve each element through the cache or the element's own copyOrUpdate.
     */
    public static School copy(Realm realm, SchoolColumnInfo columnInfo, School newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier copy, so no second row is
        // created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (School) cachedRealmObject;
        }

        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) newObject;
        Table table = realm.getTable(School.class);
        // The builder gathers column values and creates the row in one step; flags come from the
        // caller's import options.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.schoolNameColKey, realmObjectSource.realmGet$schoolName());
        builder.addString(columnInfo.logoColKey, realmObjectSource.realmGet$logo());
        builder.addString(columnInfo.coverColKey, realmObjectSource.realmGet$cover());
        builder.addInteger(columnInfo.isLockedColKey, realmObjectSource.realmGet$isLocked());
        builder.addInteger(columnInfo.lastUpdateConfigColKey, realmObjectSource.realmGet$lastUpdateConfig());
        builder.addInteger(columnInfo.needConfirmationColKey, realmObjectSource.realmGet$needConfirmation());
        builder.addInteger(columnInfo.useFaceAttendanceColKey, realmObjectSource.realmGet$useFaceAttendance());
        builder.addInteger(columnInfo.useFaceRecognitionColKey, realmObjectSource.realmGet$useFaceRecognition());
        builder.addFloat(columnInfo.allowSimilarityColKey, realmObjectSource.realmGet$allowSimilarity());
        builder.addFloat(columnInfo.allowNumberOfFacesRecognizedColKey, realmObjectSource.realmGet$allowNumberOfFacesRecognized());
        builder.addInteger(columnInfo.useFaceAttendanceLeaveColKey, realmObjectSource.realmGet$useFaceAttendanceLeave());
        builder.addInteger(columnInfo.useAttendanceTransporterColKey, realmObjectSource.realmGet$useAttendanceTransporter());
        builder.addInteger(columnInfo.useStatisticAttendanceTemperatureColKey, realmObjectSource.realmGet$useStatisticAttendanceTemperature());

        // The row is created here with all scalar values, and a proxy is bound to it.
        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the lists are copied, so a list element linking back to this School reuses
        // this row.
        cache.put(newObject, realmObjectCopy);

        // A null source list is skipped, leaving the new row's list empty.
        RealmList<RealmString> hotlineList = realmObjectSource.realmGet$hotline();
        if (hotlineList != null) {
            RealmList<RealmString> hotlineRealmList = realmObjectCopy.realmGet$hotline();
            // Emptied before filling, so the result holds exactly the source elements in source
            // order.
            hotlineRealmList.clear();
            for (int i = 0; i < hotlineList.size(); i++) {
                RealmString item = hotlineList.get(i);
                // An element already copied in this operation is reused; otherwise it is copied or
                // updated with the same update flag.
                RealmString cacheitem = (RealmString) cache.get(item);
                if (cacheitem != null) {
                    hotlineRealmList.add(cacheitem);
                } else {
                    hotlineRealmList.add(vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), item, update, cache, flags));
                }
            }
        }

        RealmList<RealmInteger> dayOffsList = realmObjectSource.realmGet$dayOffs();
        if (dayOffsList != null) {
            RealmList<RealmInteger> dayOffsRealmList = realmObjectCopy.realmGet$dayOffs();
            dayOffsRealmList.clear();
            for (int i = 0; i < dayOffsList.size(); i++) {
                // Same cache-or-copy rule for each RealmInteger.
                RealmInteger item = dayOffsList.get(i);
                RealmInteger cacheitem = (RealmInteger) cache.get(item);
                if (cacheitem != null) {
                    dayOffsRealmList.add(cacheitem);
                } else {
                    dayOffsRealmList.add(vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), item, update, cache, flags));
                }
            }
        }

        RealmList<Class> classesList = realmObjectSource.realmGet$classes();
        if (classesList != null) {
            RealmList<Class> classesRealmList = realmObjectCopy.realmGet$classes();
            classesRealmList.clear();
            for (int i = 0; i < classesList.size(); i++) {
                // Same cache-or-copy rule for each Class, recursing into its proxy.
                Class item = classesList.get(i);
                Class cacheitem = (Class) cache.get(item);
                if (cacheitem != null) {
                    classesRealmList.add(cacheitem);
                } else {
                    classesRealmList.add(vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.ClassColumnInfo) realm.getSchema().getColumnInfo(Class.class), item, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy, not newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native calls, without creating proxies, and returns its
     * object key. An id that is already stored throws, and null fields are left at the new row's
     * initial values.
     */
    public static long insert(Realm realm, School object, Map<RealmModel,Long> cache) {
        // An object already managed in this Realm file is not written again; its existing key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(School.class);
        long nativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id();
        // A null id searches for a row whose key is null, matching the optional primary key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
        }
        // No match: the row is created with its primary key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
        } else {
            // A match means this id is taken; insert does not overwrite and throws instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so a nested element that links back here reuses
        // this key.
        cache.put(object, rowIndex);
        String realmGet$schoolName = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$schoolName();
        // Null values are not written, because a new row already starts with its columns empty.
        if (realmGet$schoolName != null) {
            Table.nativeSetString(nativePtr, columnInfo.schoolNameColKey, rowIndex, realmGet$schoolName, false);
        }
        String realmGet$logo = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(nativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
        }
        String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$cover();
        if (realmGet$cover != null) {
            Table.nativeSetString(nativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
        }
        Number realmGet$isLocked = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$isLocked();
        if (realmGet$isLocked != null) {
            Table.nativeSetLong(nativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked.longValue(), false);
        }

        // The link list is filled by appending keys; the list is known to be empty because the row
        // is new.
        RealmList<RealmString> hotlineList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$hotline();
        if (hotlineList != null) {
            OsList hotlineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotlineColKey);
            for (RealmString hotlineItem : hotlineList) {
                // An element already inserted in this call is linked by its cached key; otherwise
                // it is inserted recursively.
                Long cacheItemIndexhotline = cache.get(hotlineItem);
                if (cacheItemIndexhotline == null) {
                    cacheItemIndexhotline = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.insert(realm, hotlineItem, cache);
                }
                hotlineOsList.addRow(cacheItemIndexhotline);
            }
        }

        RealmList<RealmInteger> dayOffsList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$dayOffs();
        if (dayOffsList != null) {
            OsList dayOffsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOffsColKey);
            for (RealmInteger dayOffsItem : dayOffsList) {
                Long cacheItemIndexdayOffs = cache.get(dayOffsItem);
                if (cacheItemIndexdayOffs == null) {
                    cacheItemIndexdayOffs = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.insert(realm, dayOffsItem, cache);
                }
                dayOffsOsList.addRow(cacheItemIndexdayOffs);
            }
        }

        Number realmGet$lastUpdateConfig = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$lastUpdateConfig();
        if (realmGet$lastUpdateConfig != null) {
            Table.nativeSetLong(nativePtr, columnInfo.lastUpdateConfigColKey, rowIndex, realmGet$lastUpdateConfig.longValue(), false);
        }

        RealmList<Class> classesList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$classes();
        if (classesList != null) {
            OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesColKey);
            for (Class classesItem : classesList) {
                Long cacheItemIndexclasses = cache.get(classesItem);
                if (cacheItemIndexclasses == null) {
                    cacheItemIndexclasses = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.insert(realm, classesItem, cache);
                }
                classesOsList.addRow(cacheItemIndexclasses);
            }
        }

        Number realmGet$needConfirmation = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$needConfirmation();
        if (realmGet$needConfirmation != null) {
            Table.nativeSetLong(nativePtr, columnInfo.needConfirmationColKey, rowIndex, realmGet$needConfirmation.longValue(), false);
        }
        Number realmGet$useFaceAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendance();
        if (realmGet$useFaceAttendance != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceColKey, rowIndex, realmGet$useFaceAttendance.longValue(), false);
        }
        Number realmGet$useFaceRecognition = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceRecognition();
        if (realmGet$useFaceRecognition != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useFaceRecognitionColKey, rowIndex, realmGet$useFaceRecognition.longValue(), false);
        }
        Float realmGet$allowSimilarity = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowSimilarity();
        if (realmGet$allowSimilarity != null) {
            Table.nativeSetFloat(nativePtr, columnInfo.allowSimilarityColKey, rowIndex, realmGet$allowSimilarity, false);
        }
        Float realmGet$allowNumberOfFacesRecognized = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowNumberOfFacesRecognized();
        if (realmGet$allowNumberOfFacesRecognized != null) {
            Table.nativeSetFloat(nativePtr, columnInfo.allowNumberOfFacesRecognizedColKey, rowIndex, realmGet$allowNumberOfFacesRecognized, false);
        }
        Number realmGet$useFaceAttendanceLeave = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendanceLeave();
        if (realmGet$useFaceAttendanceLeave != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceLeaveColKey, rowIndex, realmGet$useFaceAttendanceLeave.longValue(), false);
        }
        Number realmGet$useAttendanceTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useAttendanceTransporter();
        if (realmGet$useAttendanceTransporter != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useAttendanceTransporterColKey, rowIndex, realmGet$useAttendanceTransporter.longValue(), false);
        }
        Number realmGet$useStatisticAttendanceTemperature = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useStatisticAttendanceTemperature();
        if (realmGet$useStatisticAttendanceTemperature != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useStatisticAttendanceTemperatureColKey, rowIndex, realmGet$useStatisticAttendanceTemperature.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that reuses the table, column info and pointer across all objects.
     * Objects already in the cache are skipped, managed objects from this Realm record their key,
     * and a duplicate id throws partway through the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(School.class);
        long nativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Skips an object that the cache shows was already handled, including one inserted as
            // a child of an earlier object.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing key so later links to this object resolve without a
                    // write.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
                } else {
                    // Stops the batch with an exception; objects before this one stay inserted
                    // within the current transaction.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$schoolName = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$schoolName();
                if (realmGet$schoolName != null) {
                    Table.nativeSetString(nativePtr, columnInfo.schoolNameColKey, rowIndex, realmGet$schoolName, false);
                }
                String realmGet$logo = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$logo();
                if (realmGet$logo != null) {
                    Table.nativeSetString(nativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
                }
                String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$cover();
                if (realmGet$cover != null) {
                    Table.nativeSetString(nativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
                }
                Number realmGet$isLocked = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$isLocked();
                if (realmGet$isLocked != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked.longValue(), false);
                }

                RealmList<RealmString> hotlineList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$hotline();
                if (hotlineList != null) {
                    // A fresh row, so appending is enough.
                    OsList hotlineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotlineColKey);
                    for (RealmString hotlineItem : hotlineList) {
                        Long cacheItemIndexhotline = cache.get(hotlineItem);
                        if (cacheItemIndexhotline == null) {
                            cacheItemIndexhotline = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.insert(realm, hotlineItem, cache);
                        }
                        hotlineOsList.addRow(cacheItemIndexhotline);
                    }
                }

                RealmList<RealmInteger> dayOffsList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$dayOffs();
                if (dayOffsList != null) {
                    OsList dayOffsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOffsColKey);
                    for (RealmInteger dayOffsItem : dayOffsList) {
                        Long cacheItemIndexdayOffs = cache.get(dayOffsItem);
                        if (cacheItemIndexdayOffs == null) {
                            cacheItemIndexdayOffs = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.insert(realm, dayOffsItem, cache);
                        }
                        dayOffsOsList.addRow(cacheItemIndexdayOffs);
                    }
                }

                Number realmGet$lastUpdateConfig = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$lastUpdateConfig();
                if (realmGet$lastUpdateConfig != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.lastUpdateConfigColKey, rowIndex, realmGet$lastUpdateConfig.longValue(), false);
                }

                RealmList<Class> classesList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$classes();
                if (classesList != null) {
                    OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesColKey);
                    for (Class classesItem : classesList) {
                        Long cacheItemIndexclasses = cache.get(classesItem);
                        if (cacheItemIndexclasses == null) {
                            cacheItemIndexclasses = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.insert(realm, classesItem, cache);
                        }
                        classesOsList.addRow(cacheItemIndexclasses);
                    }
                }

                Number realmGet$needConfirmation = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$needConfirmation();
                if (realmGet$needConfirmation != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.needConfirmationColKey, rowIndex, realmGet$needConfirmation.longValue(), false);
                }
                Number realmGet$useFaceAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendance();
                if (realmGet$useFaceAttendance != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceColKey, rowIndex, realmGet$useFaceAttendance.longValue(), false);
                }
                Number realmGet$useFaceRecognition = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceRecognition();
                if (realmGet$useFaceRecognition != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useFaceRecognitionColKey, rowIndex, realmGet$useFaceRecognition.longValue(), false);
                }
                Float realmGet$allowSimilarity = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowSimilarity();
                if (realmGet$allowSimilarity != null) {
                    Table.nativeSetFloat(nativePtr, columnInfo.allowSimilarityColKey, rowIndex, realmGet$allowSimilarity, false);
                }
                Float realmGet$allowNumberOfFacesRecognized = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowNumberOfFacesRecognized();
                if (realmGet$allowNumberOfFacesRecognized != null) {
                    Table.nativeSetFloat(nativePtr, columnInfo.allowNumberOfFacesRecognizedColKey, rowIndex, realmGet$allowNumberOfFacesRecognized, false);
                }
                Number realmGet$useFaceAttendanceLeave = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendanceLeave();
                if (realmGet$useFaceAttendanceLeave != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceLeaveColKey, rowIndex, realmGet$useFaceAttendanceLeave.longValue(), false);
                }
                Number realmGet$useAttendanceTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useAttendanceTransporter();
                if (realmGet$useAttendanceTransporter != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useAttendanceTransporterColKey, rowIndex, realmGet$useAttendanceTransporter.longValue(), false);
                }
                Number realmGet$useStatisticAttendanceTemperature = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useStatisticAttendanceTemperature();
                if (realmGet$useStatisticAttendanceTemperature != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useStatisticAttendanceTemperatureColKey, rowIndex, realmGet$useStatisticAttendanceTemperature.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same id is reused and overwritten. Every scalar is
     * written, with null values written as null so old values do not survive. Each list is
     * rewritten to match the source exactly.
     */
    public static long insertOrUpdate(Realm realm, School object, Map<RealmModel,Long> cache) {
        // Managed objects in this Realm are returned by key with no write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(School.class);
        long nativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
        }
        // No row yet: it is created; otherwise the found row is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
        }
        // Cached before children so cycles through links resolve to this key.
        cache.put(object, rowIndex);
        String realmGet$schoolName = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$schoolName();
        if (realmGet$schoolName != null) {
            Table.nativeSetString(nativePtr, columnInfo.schoolNameColKey, rowIndex, realmGet$schoolName, false);
        } else {
            // Unlike insert, null is written explicitly, because the row may hold an earlier
            // value.
            Table.nativeSetNull(nativePtr, columnInfo.schoolNameColKey, rowIndex, false);
        }
        String realmGet$logo = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(nativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.logoColKey, rowIndex, false);
        }
        String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$cover();
        if (realmGet$cover != null) {
            Table.nativeSetString(nativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.coverColKey, rowIndex, false);
        }
        Number realmGet$isLocked = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$isLocked();
        if (realmGet$isLocked != null) {
            Table.nativeSetLong(nativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.isLockedColKey, rowIndex, false);
        }

        // The row's current link list is compared with the source to choose between rewriting each
        // position and rebuilding.
        OsList hotlineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotlineColKey);
        RealmList<RealmString> hotlineList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$hotline();
        // Same size means overwrite by position. Example: a stored list of 2 and a source of 2
        // gives two setRow calls with no clearing.
        if (hotlineList != null && hotlineList.size() == hotlineOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
            int objects = hotlineList.size();
            for (int i = 0; i < objects; i++) {
                RealmString hotlineItem = hotlineList.get(i);
                Long cacheItemIndexhotline = cache.get(hotlineItem);
                if (cacheItemIndexhotline == null) {
                    // Elements are upserted recursively, so a nested row with the same key is
                    // updated rather than duplicated.
                    cacheItemIndexhotline = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.insertOrUpdate(realm, hotlineItem, cache);
                }
                hotlineOsList.setRow(i, cacheItemIndexhotline);
            }
        } else {
            // Different sizes or a null source: the list is emptied, and then refilled only if the
            // source is non-null.
            hotlineOsList.removeAll();
            if (hotlineList != null) {
                for (RealmString hotlineItem : hotlineList) {
                    Long cacheItemIndexhotline = cache.get(hotlineItem);
                    if (cacheItemIndexhotline == null) {
                        cacheItemIndexhotline = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.insertOrUpdate(realm, hotlineItem, cache);
                    }
                    hotlineOsList.addRow(cacheItemIndexhotline);
                }
            }
        }

        // Same overwrite-or-rebuild rule for dayOffs.
        OsList dayOffsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOffsColKey);
        RealmList<RealmInteger> dayOffsList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$dayOffs();
        if (dayOffsList != null && dayOffsList.size() == dayOffsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
            int objects = dayOffsList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger dayOffsItem = dayOffsList.get(i);
                Long cacheItemIndexdayOffs = cache.get(dayOffsItem);
                if (cacheItemIndexdayOffs == null) {
                    cacheItemIndexdayOffs = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, dayOffsItem, cache);
                }
                dayOffsOsList.setRow(i, cacheItemIndexdayOffs);
            }
        } else {
            dayOffsOsList.removeAll();
            if (dayOffsList != null) {
                for (RealmInteger dayOffsItem : dayOffsList) {
                    Long cacheItemIndexdayOffs = cache.get(dayOffsItem);
                    if (cacheItemIndexdayOffs == null) {
                        cacheItemIndexdayOffs = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, dayOffsItem, cache);
                    }
                    dayOffsOsList.addRow(cacheItemIndexdayOffs);
                }
            }
        }

        Number realmGet$lastUpdateConfig = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$lastUpdateConfig();
        if (realmGet$lastUpdateConfig != null) {
            Table.nativeSetLong(nativePtr, columnInfo.lastUpdateConfigColKey, rowIndex, realmGet$lastUpdateConfig.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.lastUpdateConfigColKey, rowIndex, false);
        }

        // Same overwrite-or-rebuild rule for classes, with Class elements upserted through their
        // proxy.
        OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesColKey);
        RealmList<Class> classesList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$classes();
        if (classesList != null && classesList.size() == classesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
            int objects = classesList.size();
            for (int i = 0; i < objects; i++) {
                Class classesItem = classesList.get(i);
                Long cacheItemIndexclasses = cache.get(classesItem);
                if (cacheItemIndexclasses == null) {
                    cacheItemIndexclasses = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.insertOrUpdate(realm, classesItem, cache);
                }
                classesOsList.setRow(i, cacheItemIndexclasses);
            }
        } else {
            classesOsList.removeAll();
            if (classesList != null) {
                for (Class classesItem : classesList) {
                    Long cacheItemIndexclasses = cache.get(classesItem);
                    if (cacheItemIndexclasses == null) {
                        cacheItemIndexclasses = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.insertOrUpdate(realm, classesItem, cache);
                    }
                    classesOsList.addRow(cacheItemIndexclasses);
                }
            }
        }

        Number realmGet$needConfirmation = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$needConfirmation();
        if (realmGet$needConfirmation != null) {
            Table.nativeSetLong(nativePtr, columnInfo.needConfirmationColKey, rowIndex, realmGet$needConfirmation.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.needConfirmationColKey, rowIndex, false);
        }
        Number realmGet$useFaceAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendance();
        if (realmGet$useFaceAttendance != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceColKey, rowIndex, realmGet$useFaceAttendance.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.useFaceAttendanceColKey, rowIndex, false);
        }
        Number realmGet$useFaceRecognition = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceRecognition();
        if (realmGet$useFaceRecognition != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useFaceRecognitionColKey, rowIndex, realmGet$useFaceRecognition.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.useFaceRecognitionColKey, rowIndex, false);
        }
        Float realmGet$allowSimilarity = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowSimilarity();
        if (realmGet$allowSimilarity != null) {
            Table.nativeSetFloat(nativePtr, columnInfo.allowSimilarityColKey, rowIndex, realmGet$allowSimilarity, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.allowSimilarityColKey, rowIndex, false);
        }
        Float realmGet$allowNumberOfFacesRecognized = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowNumberOfFacesRecognized();
        if (realmGet$allowNumberOfFacesRecognized != null) {
            Table.nativeSetFloat(nativePtr, columnInfo.allowNumberOfFacesRecognizedColKey, rowIndex, realmGet$allowNumberOfFacesRecognized, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.allowNumberOfFacesRecognizedColKey, rowIndex, false);
        }
        Number realmGet$useFaceAttendanceLeave = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendanceLeave();
        if (realmGet$useFaceAttendanceLeave != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceLeaveColKey, rowIndex, realmGet$useFaceAttendanceLeave.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.useFaceAttendanceLeaveColKey, rowIndex, false);
        }
        Number realmGet$useAttendanceTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useAttendanceTransporter();
        if (realmGet$useAttendanceTransporter != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useAttendanceTransporterColKey, rowIndex, realmGet$useAttendanceTransporter.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.useAttendanceTransporterColKey, rowIndex, false);
        }
        Number realmGet$useStatisticAttendanceTemperature = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useStatisticAttendanceTemperature();
        if (realmGet$useStatisticAttendanceTemperature != null) {
            Table.nativeSetLong(nativePtr, columnInfo.useStatisticAttendanceTemperatureColKey, rowIndex, realmGet$useStatisticAttendanceTemperature.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.useStatisticAttendanceTemperatureColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: for each object not yet in the cache, it reuses or creates the
     * row by id and overwrites all columns and lists, without the duplicate check that insert has.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(School.class);
        long nativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache are not written twice within one call.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing id row is created; a found one is updated in place.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$schoolName = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$schoolName();
                if (realmGet$schoolName != null) {
                    Table.nativeSetString(nativePtr, columnInfo.schoolNameColKey, rowIndex, realmGet$schoolName, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.schoolNameColKey, rowIndex, false);
                }
                String realmGet$logo = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$logo();
                if (realmGet$logo != null) {
                    Table.nativeSetString(nativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.logoColKey, rowIndex, false);
                }
                String realmGet$cover = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$cover();
                if (realmGet$cover != null) {
                    Table.nativeSetString(nativePtr, columnInfo.coverColKey, rowIndex, realmGet$cover, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.coverColKey, rowIndex, false);
                }
                Number realmGet$isLocked = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$isLocked();
                if (realmGet$isLocked != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.isLockedColKey, rowIndex, false);
                }

                OsList hotlineOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotlineColKey);
                RealmList<RealmString> hotlineList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$hotline();
                // Equal sizes overwrite by position; otherwise the list is cleared and rebuilt, as
                // in the single-object form.
                if (hotlineList != null && hotlineList.size() == hotlineOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
                    int objectCount = hotlineList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString hotlineItem = hotlineList.get(i);
                        Long cacheItemIndexhotline = cache.get(hotlineItem);
                        if (cacheItemIndexhotline == null) {
                            cacheItemIndexhotline = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.insertOrUpdate(realm, hotlineItem, cache);
                        }
                        hotlineOsList.setRow(i, cacheItemIndexhotline);
                    }
                } else {
                    hotlineOsList.removeAll();
                    if (hotlineList != null) {
                        for (RealmString hotlineItem : hotlineList) {
                            Long cacheItemIndexhotline = cache.get(hotlineItem);
                            if (cacheItemIndexhotline == null) {
                                cacheItemIndexhotline = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.insertOrUpdate(realm, hotlineItem, cache);
                            }
                            hotlineOsList.addRow(cacheItemIndexhotline);
                        }
                    }
                }

                OsList dayOffsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOffsColKey);
                RealmList<RealmInteger> dayOffsList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$dayOffs();
                if (dayOffsList != null && dayOffsList.size() == dayOffsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
                    int objectCount = dayOffsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmInteger dayOffsItem = dayOffsList.get(i);
                        Long cacheItemIndexdayOffs = cache.get(dayOffsItem);
                        if (cacheItemIndexdayOffs == null) {
                            cacheItemIndexdayOffs = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, dayOffsItem, cache);
                        }
                        dayOffsOsList.setRow(i, cacheItemIndexdayOffs);
                    }
                } else {
                    dayOffsOsList.removeAll();
                    if (dayOffsList != null) {
                        for (RealmInteger dayOffsItem : dayOffsList) {
                            Long cacheItemIndexdayOffs = cache.get(dayOffsItem);
                            if (cacheItemIndexdayOffs == null) {
                                cacheItemIndexdayOffs = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, dayOffsItem, cache);
                            }
                            dayOffsOsList.addRow(cacheItemIndexdayOffs);
                        }
                    }
                }

                Number realmGet$lastUpdateConfig = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$lastUpdateConfig();
                if (realmGet$lastUpdateConfig != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.lastUpdateConfigColKey, rowIndex, realmGet$lastUpdateConfig.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.lastUpdateConfigColKey, rowIndex, false);
                }

                OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesColKey);
                RealmList<Class> classesList = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$classes();
                if (classesList != null && classesList.size() == classesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are partly or completely the same.
                    int objectCount = classesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Class classesItem = classesList.get(i);
                        Long cacheItemIndexclasses = cache.get(classesItem);
                        if (cacheItemIndexclasses == null) {
                            cacheItemIndexclasses = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.insertOrUpdate(realm, classesItem, cache);
                        }
                        classesOsList.setRow(i, cacheItemIndexclasses);
                    }
                } else {
                    classesOsList.removeAll();
                    if (classesList != null) {
                        for (Class classesItem : classesList) {
                            Long cacheItemIndexclasses = cache.get(classesItem);
                            if (cacheItemIndexclasses == null) {
                                cacheItemIndexclasses = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.insertOrUpdate(realm, classesItem, cache);
                            }
                            classesOsList.addRow(cacheItemIndexclasses);
                        }
                    }
                }

                Number realmGet$needConfirmation = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$needConfirmation();
                if (realmGet$needConfirmation != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.needConfirmationColKey, rowIndex, realmGet$needConfirmation.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.needConfirmationColKey, rowIndex, false);
                }
                Number realmGet$useFaceAttendance = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendance();
                if (realmGet$useFaceAttendance != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceColKey, rowIndex, realmGet$useFaceAttendance.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.useFaceAttendanceColKey, rowIndex, false);
                }
                Number realmGet$useFaceRecognition = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceRecognition();
                if (realmGet$useFaceRecognition != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useFaceRecognitionColKey, rowIndex, realmGet$useFaceRecognition.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.useFaceRecognitionColKey, rowIndex, false);
                }
                Float realmGet$allowSimilarity = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowSimilarity();
                if (realmGet$allowSimilarity != null) {
                    Table.nativeSetFloat(nativePtr, columnInfo.allowSimilarityColKey, rowIndex, realmGet$allowSimilarity, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.allowSimilarityColKey, rowIndex, false);
                }
                Float realmGet$allowNumberOfFacesRecognized = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$allowNumberOfFacesRecognized();
                if (realmGet$allowNumberOfFacesRecognized != null) {
                    Table.nativeSetFloat(nativePtr, columnInfo.allowNumberOfFacesRecognizedColKey, rowIndex, realmGet$allowNumberOfFacesRecognized, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.allowNumberOfFacesRecognizedColKey, rowIndex, false);
                }
                Number realmGet$useFaceAttendanceLeave = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useFaceAttendanceLeave();
                if (realmGet$useFaceAttendanceLeave != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useFaceAttendanceLeaveColKey, rowIndex, realmGet$useFaceAttendanceLeave.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.useFaceAttendanceLeaveColKey, rowIndex, false);
                }
                Number realmGet$useAttendanceTransporter = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useAttendanceTransporter();
                if (realmGet$useAttendanceTransporter != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useAttendanceTransporterColKey, rowIndex, realmGet$useAttendanceTransporter.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.useAttendanceTransporterColKey, rowIndex, false);
                }
                Number realmGet$useStatisticAttendanceTemperature = ((vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) object).realmGet$useStatisticAttendanceTemperature();
                if (realmGet$useStatisticAttendanceTemperature != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.useStatisticAttendanceTemperatureColKey, rowIndex, realmGet$useStatisticAttendanceTemperature.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.useStatisticAttendanceTemperatureColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed School into a new unmanaged one, following links until maxDepth. The cache
     * maps each managed object to its copy and the depth at which it was made, so shared and
     * cyclic links give shared copies. Lists at maxDepth are set to null.
     */
    public static School createDetachedCopy(School realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, nothing is copied and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        School unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new School();
            // The new copy is cached before fields are filled, so a cycle back to this object
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and met again at depth 2, so 2 >= 1 and the earlier
                // copy is returned unchanged.
                return (School)cachedObject.object;
            }
            // Met at a lower depth than before, so the same instance is refilled and its lists can
            // go one level deeper; for example, first met at depth 2 and now at 1, minDepth
            // becomes 1.
            unmanagedObject = (School)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) unmanagedObject;
        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of schoolName
        unmanagedCopy.realmSet$schoolName(realmSource.realmGet$schoolName());

        // Deep copy of logo
        unmanagedCopy.realmSet$logo(realmSource.realmGet$logo());

        // Deep copy of cover
        unmanagedCopy.realmSet$cover(realmSource.realmGet$cover());

        // Deep copy of isLocked
        unmanagedCopy.realmSet$isLocked(realmSource.realmGet$isLocked());

        // Deep copy of hotline
        if (currentDepth == maxDepth) {
            // At maxDepth a list is set to null instead of empty, which separates "not loaded"
            // from "no elements".
            unmanagedCopy.realmSet$hotline(null);
        } else {
            RealmList<RealmString> managedhotlineList = realmSource.realmGet$hotline();
            RealmList<RealmString> unmanagedhotlineList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$hotline(unmanagedhotlineList);
            // Children are copied one level deeper. With maxDepth 1 and currentDepth 0, elements
            // are copied at depth 1, where their own lists are set to null.
            int nextDepth = currentDepth + 1;
            int size = managedhotlineList.size();
            for (int i = 0; i < size; i++) {
                // Each element goes through its own proxy's createDetachedCopy with the shared
                // cache, so one RealmString linked twice yields one copy.
                RealmString item = vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.createDetachedCopy(managedhotlineList.get(i), nextDepth, maxDepth, cache);
                unmanagedhotlineList.add(item);
            }
        }

        // Deep copy of dayOffs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dayOffs(null);
        } else {
            RealmList<RealmInteger> manageddayOffsList = realmSource.realmGet$dayOffs();
            RealmList<RealmInteger> unmanageddayOffsList = new RealmList<RealmInteger>();
            unmanagedCopy.realmSet$dayOffs(unmanageddayOffsList);
            int nextDepth = currentDepth + 1;
            int size = manageddayOffsList.size();
            for (int i = 0; i < size; i++) {
                // Same depth rule for RealmInteger elements.
                RealmInteger item = vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.createDetachedCopy(manageddayOffsList.get(i), nextDepth, maxDepth, cache);
                unmanageddayOffsList.add(item);
            }
        }

        // Deep copy of lastUpdateConfig
        unmanagedCopy.realmSet$lastUpdateConfig(realmSource.realmGet$lastUpdateConfig());

        // Deep copy of classes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$classes(null);
        } else {
            RealmList<Class> managedclassesList = realmSource.realmGet$classes();
            RealmList<Class> unmanagedclassesList = new RealmList<Class>();
            unmanagedCopy.realmSet$classes(unmanagedclassesList);
            int nextDepth = currentDepth + 1;
            int size = managedclassesList.size();
            for (int i = 0; i < size; i++) {
                // Same depth rule for Class elements, which may link further down.
                Class item = vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.createDetachedCopy(managedclassesList.get(i), nextDepth, maxDepth, cache);
                unmanagedclassesList.add(item);
            }
        }

        // Deep copy of needConfirmation
        unmanagedCopy.realmSet$needConfirmation(realmSource.realmGet$needConfirmation());

        // Deep copy of useFaceAttendance
        unmanagedCopy.realmSet$useFaceAttendance(realmSource.realmGet$useFaceAttendance());

        // Deep copy of useFaceRecognition
        unmanagedCopy.realmSet$useFaceRecognition(realmSource.realmGet$useFaceRecognition());

        // Deep copy of allowSimilarity
        unmanagedCopy.realmSet$allowSimilarity(realmSource.realmGet$allowSimilarity());

        // Deep copy of allowNumberOfFacesRecognized
        unmanagedCopy.realmSet$allowNumberOfFacesRecognized(realmSource.realmGet$allowNumberOfFacesRecognized());

        // Deep copy of useFaceAttendanceLeave
        unmanagedCopy.realmSet$useFaceAttendanceLeave(realmSource.realmGet$useFaceAttendanceLeave());

        // Deep copy of useAttendanceTransporter
        unmanagedCopy.realmSet$useAttendanceTransporter(realmSource.realmGet$useAttendanceTransporter());

        // Deep copy of useStatisticAttendanceTemperature
        unmanagedCopy.realmSet$useStatisticAttendanceTemperature(realmSource.realmGet$useStatisticAttendanceTemperature());

        // Returns the cached instance, so a refill at a lower depth updates the object that
        // earlier callers already hold.
        return unmanagedObject;
    }

    /**
     * Binds a new proxy to an existing row by setting the thread context, constructing and
     * clearing it. Defaults are off, so the proxy's construction writes nothing to the row.
     */
    static vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An empty excluded-field list is enough here because defaults are rejected for every
        // field anyway.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(School.class), false, Collections.<String> emptyList());
        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy obj = new vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy();
        // Cleared right after construction so the next proxy on this thread cannot pick up this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the existing managed row realmObject with every value of newObject, including
     * nulls. Each list is rebuilt from managed copies, and updateExistingTopLevelObject writes
     * everything to the row at once.
     */
    static School update(Realm realm, SchoolColumnInfo columnInfo, School realmObject, School newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface realmObjectTarget = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) realmObject;
        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface) newObject;
        Table table = realm.getTable(School.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written too; it equals the stored id, because copyOrUpdate found this row by
        // that value.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.schoolNameColKey, realmObjectSource.realmGet$schoolName());
        builder.addString(columnInfo.logoColKey, realmObjectSource.realmGet$logo());
        builder.addString(columnInfo.coverColKey, realmObjectSource.realmGet$cover());
        builder.addInteger(columnInfo.isLockedColKey, realmObjectSource.realmGet$isLocked());

        RealmList<RealmString> hotlineList = realmObjectSource.realmGet$hotline();
        if (hotlineList != null) {
            // A separate managed list is assembled, because the builder writes a whole list at
            // once rather than element by element.
            RealmList<RealmString> hotlineManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < hotlineList.size(); i++) {
                RealmString hotlineItem = hotlineList.get(i);
                // A cached element is reused; otherwise copyOrUpdate runs with update fixed to
                // true, so nested rows are also updated.
                RealmString cachehotline = (RealmString) cache.get(hotlineItem);
                if (cachehotline != null) {
                    hotlineManagedCopy.add(cachehotline);
                } else {
                    hotlineManagedCopy.add(vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_db_realm_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), hotlineItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hotlineColKey, hotlineManagedCopy);
        } else {
            // A null source list is written as empty, clearing the stored links.
            builder.addObjectList(columnInfo.hotlineColKey, new RealmList<RealmString>());
        }

        RealmList<RealmInteger> dayOffsList = realmObjectSource.realmGet$dayOffs();
        if (dayOffsList != null) {
            RealmList<RealmInteger> dayOffsManagedCopy = new RealmList<RealmInteger>();
            for (int i = 0; i < dayOffsList.size(); i++) {
                RealmInteger dayOffsItem = dayOffsList.get(i);
                RealmInteger cachedayOffs = (RealmInteger) cache.get(dayOffsItem);
                if (cachedayOffs != null) {
                    dayOffsManagedCopy.add(cachedayOffs);
                } else {
                    dayOffsManagedCopy.add(vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_db_realm_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), dayOffsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.dayOffsColKey, dayOffsManagedCopy);
        } else {
            // Null dayOffs likewise clears the stored list.
            builder.addObjectList(columnInfo.dayOffsColKey, new RealmList<RealmInteger>());
        }

        builder.addInteger(columnInfo.lastUpdateConfigColKey, realmObjectSource.realmGet$lastUpdateConfig());

        RealmList<Class> classesList = realmObjectSource.realmGet$classes();
        if (classesList != null) {
            RealmList<Class> classesManagedCopy = new RealmList<Class>();
            for (int i = 0; i < classesList.size(); i++) {
                Class classesItem = classesList.get(i);
                Class cacheclasses = (Class) cache.get(classesItem);
                if (cacheclasses != null) {
                    classesManagedCopy.add(cacheclasses);
                } else {
                    classesManagedCopy.add(vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_ClassRealmProxy.ClassColumnInfo) realm.getSchema().getColumnInfo(Class.class), classesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.classesColKey, classesManagedCopy);
        } else {
            // Null classes likewise clears the stored list.
            builder.addObjectList(columnInfo.classesColKey, new RealmList<Class>());
        }

        builder.addInteger(columnInfo.needConfirmationColKey, realmObjectSource.realmGet$needConfirmation());
        builder.addInteger(columnInfo.useFaceAttendanceColKey, realmObjectSource.realmGet$useFaceAttendance());
        builder.addInteger(columnInfo.useFaceRecognitionColKey, realmObjectSource.realmGet$useFaceRecognition());
        builder.addFloat(columnInfo.allowSimilarityColKey, realmObjectSource.realmGet$allowSimilarity());
        builder.addFloat(columnInfo.allowNumberOfFacesRecognizedColKey, realmObjectSource.realmGet$allowNumberOfFacesRecognized());
        builder.addInteger(columnInfo.useFaceAttendanceLeaveColKey, realmObjectSource.realmGet$useFaceAttendanceLeave());
        builder.addInteger(columnInfo.useAttendanceTransporterColKey, realmObjectSource.realmGet$useAttendanceTransporter());
        builder.addInteger(columnInfo.useStatisticAttendanceTemperatureColKey, realmObjectSource.realmGet$useStatisticAttendanceTemperature());
        // Applies every collected column to the existing row in one write; nothing above has
        // changed the row yet.
        builder.updateExistingTopLevelObject();
        // Returns the same managed object that was passed in, now holding the new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below call checkIfValid and would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("School = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schoolName:");
        stringBuilder.append(realmGet$schoolName() != null ? realmGet$schoolName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        stringBuilder.append(realmGet$logo() != null ? realmGet$logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cover:");
        stringBuilder.append(realmGet$cover() != null ? realmGet$cover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocked:");
        stringBuilder.append(realmGet$isLocked() != null ? realmGet$isLocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotline:");
        // Only the size is shown, for example "RealmList<RealmString>[3]" for three linked rows.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$hotline().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayOffs:");
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$dayOffs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdateConfig:");
        stringBuilder.append(realmGet$lastUpdateConfig() != null ? realmGet$lastUpdateConfig() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classes:");
        stringBuilder.append("RealmList<Class>[").append(realmGet$classes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needConfirmation:");
        stringBuilder.append(realmGet$needConfirmation() != null ? realmGet$needConfirmation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useFaceAttendance:");
        stringBuilder.append(realmGet$useFaceAttendance() != null ? realmGet$useFaceAttendance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useFaceRecognition:");
        stringBuilder.append(realmGet$useFaceRecognition() != null ? realmGet$useFaceRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowSimilarity:");
        stringBuilder.append(realmGet$allowSimilarity() != null ? realmGet$allowSimilarity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowNumberOfFacesRecognized:");
        stringBuilder.append(realmGet$allowNumberOfFacesRecognized() != null ? realmGet$allowNumberOfFacesRecognized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useFaceAttendanceLeave:");
        stringBuilder.append(realmGet$useFaceAttendanceLeave() != null ? realmGet$useFaceAttendanceLeave() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useAttendanceTransporter:");
        stringBuilder.append(realmGet$useAttendanceTransporter() != null ? realmGet$useAttendanceTransporter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useStatisticAttendanceTemperature:");
        stringBuilder.append(realmGet$useStatisticAttendanceTemperature() != null ? realmGet$useStatisticAttendanceTemperature() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Start value for a running hash, which is multiplied by 31 before each part is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves. Example: key 5 gives 5 ^ 0,
        // which is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain unmanaged School never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy aSchool = (vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aSchool.proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String thisRealmPath = thisRealm.getPath();
        if (otherRealmPath != null ? !otherRealmPath.equals(thisRealmPath) : thisRealmPath != null) return false;
        // A frozen and a live view of the same row count as different objects.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions are unequal even when they refer to
        // the same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSchool.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row inside the table; equal keys with all the checks above
        // mean the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aSchool.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
