/*
 * Binds the Module model to a Realm table with seven columns: a nullable integer primary key code,
 * the strings name and key, three nullable integers and subModules, a list of links to other
 * Module rows. ModuleColumnInfo resolves the column keys from the live schema. Each managed proxy
 * reads and writes its row through those keys and through a ProxyState filled from the
 * thread-local object context. Static methods bring data in from JSON objects or streams, by
 * copying or updating unmanaged graphs, or by writing rows straight through native table calls.
 * createDetachedCopy turns rows back into unmanaged objects up to a depth limit. The copy, insert
 * and detach paths follow subModules by calling this class again, and keep an identity cache so a
 * shared or cyclic reference maps to a single row or object.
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

public class vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy extends vn.renlerio.kidsonline.parent.data.model.login.Module
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface {

    /**
     * Holds the column key of each of the seven Module properties, as resolved against a
     * particular schema. The getters, the setters and the static writers all pass these keys to
     * Row and Table, so a key here must match the open file's table and not a fixed position.
     */
    static final class ModuleColumnInfo extends ColumnInfo {
        long codeColKey;
        long nameColKey;
        long keyColKey;
        long displayInteractionColKey;
        long displayTimelineColKey;
        long displayInteractionBottomColKey;
        long subModulesColKey;

        /**
         * Looks up the Module object schema and records a key for each property, using the same
         * name for the public and the internal column. A schema with no such property would fail
         * here, before any proxy uses the info.
         */
        ModuleColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for exactly the seven columns registered below; adding a persisted property
            // means raising this count and adding a key field, a line here and a line in copy.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Module");
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.displayInteractionColKey = addColumnDetails("displayInteraction", "displayInteraction", objectSchemaInfo);
            this.displayTimelineColKey = addColumnDetails("displayTimeline", "displayTimeline", objectSchemaInfo);
            this.displayInteractionBottomColKey = addColumnDetails("displayInteractionBottom", "displayInteractionBottom", objectSchemaInfo);
            this.subModulesColKey = addColumnDetails("subModules", "subModules", objectSchemaInfo);
        }

        /**
         * Makes a copy of another column info with the given mutability; copy then moves the seven
         * keys over, so the new instance resolves the same columns as its source.
         */
        ModuleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ModuleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ModuleColumnInfo src = (ModuleColumnInfo) rawSrc;
            final ModuleColumnInfo dst = (ModuleColumnInfo) rawDst;
            dst.codeColKey = src.codeColKey;
            dst.nameColKey = src.nameColKey;
            dst.keyColKey = src.keyColKey;
            dst.displayInteractionColKey = src.displayInteractionColKey;
            dst.displayTimelineColKey = src.displayTimelineColKey;
            dst.displayInteractionBottomColKey = src.displayInteractionBottomColKey;
            dst.subModulesColKey = src.subModulesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, then returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares a single schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; set by realm$injectObjectContext and used
     * by every accessor.
     */
    private ModuleColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<vn.renlerio.kidsonline.parent.data.model.login.Module> proxyState;
    /**
     * Wrapper over the native subModules list, built on the first realmGet$subModules call and
     * then reused, so repeated calls return the same RealmList.
     */
    private RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesRealmList;

    /**
     * proxyState must already be non-null at this point; every construction site in this class
     * fills the thread-local object context first so realm$injectObjectContext has something to
     * read. Marking construction finished switches the setters from their default-value branch to
     * their managed branch.
     */
    vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call is ignored, so the state fixed at construction cannot be replaced.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ModuleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<vn.renlerio.kidsonline.parent.data.model.login.Module>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column; a stored null comes back as null instead of 0.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codeColKey)) {
            return null;
        }
        // The row stores a long; the int cast keeps the low 32 bits, which matches any value
        // written through the Integer setters in this class.
        return (int) proxyState.getRow$realm().getLong(columnInfo.codeColKey);
    }

    @Override
    public void realmSet$code(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }
        // The validity check runs before the exception, so a closed or deleted object reports that
        // problem first, not the primary key rule.
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key field. This should be prevented in managed mode.
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string; a null cell is passed through as null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies created by newProxyInstance and by the update lookups set this flag false,
            // so field initialisers in the model class cannot overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken straight from proxyState, with no validity check, because the Realm
            // is in the middle of creating this object.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // From here on the object is managed: the check throws if the Realm is closed or the
        // object was deleted, and a null value clears the cell instead of storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyColKey);
    }

    @Override
    public void realmSet$key(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.keyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$displayInteraction() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.displayInteractionColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayInteractionColKey);
    }

    @Override
    public void realmSet$displayInteraction(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayInteractionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.displayInteractionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayInteractionColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.displayInteractionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$displayTimeline() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.displayTimelineColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayTimelineColKey);
    }

    @Override
    public void realmSet$displayTimeline(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayTimelineColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.displayTimelineColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayTimelineColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.displayTimelineColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$displayInteractionBottom() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.displayInteractionBottomColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayInteractionBottomColKey);
    }

    @Override
    public void realmSet$displayInteractionBottom(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayInteractionBottomColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.displayInteractionBottomColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayInteractionBottomColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.displayInteractionBottomColKey, value);
        }
    }

    @Override
    public RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> realmGet$subModules() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subModulesRealmList != null) {
            return subModulesRealmList;
        } else {
            // The native list is tied to this row's subModules column; the RealmList built over it
            // stays in subModulesRealmList for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subModulesColKey);
            subModulesRealmList = new RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module>(vn.renlerio.kidsonline.parent.data.model.login.Module.class, osList, proxyState.getRealm$realm());
            return subModulesRealmList;
        }
    }

    @Override
    public void realmSet$subModules(RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list during construction are left to be filled later;
            // createOrUpdateUsingJsonObject adds subModules to it when the JSON supplies that
            // field.
            if (proxyState.getExcludeFields$realm().contains("subModules")) {
                return;
            }
            // Only happens during construction: an unmanaged list is rebuilt so that every element
            // is managed before links are written. Null and already-managed items are kept as they
            // are. Unmanaged ones are stored with copyToRealmOrUpdate, which replaces a row that
            // has the same code.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> original = value;
                value = new RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module>();
                for (vn.renlerio.kidsonline.parent.data.model.login.Module item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction-time path and a normal call end up here, so the link writes below
        // run in either case.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.subModulesColKey);
        // Example: the row links 3 modules and value has 3, so slots 0, 1 and 2 are overwritten in
        // place. If value had 2, the else branch clears all links and then appends the 2 in order.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (vn.renlerio.kidsonline.parent.data.model.login.Module linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing before the null check means that setting null leaves an empty link list,
            // not the old links.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (vn.renlerio.kidsonline.parent.data.model.login.Module linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the Module class as the Realm expects it: seven persisted properties, linked to
     * the names that ModuleColumnInfo resolves. Only code has the first flag set, in line with its
     * use as the primary key throughout this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 7 must match the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Module", false, 7, 0);
        builder.addPersistedProperty("", "code", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "displayInteraction", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "displayTimeline", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "displayInteractionBottom", RealmFieldType.INTEGER, false, false, false);
        // subModules is a list of links whose target class is Module itself, so a module can
        // contain other modules, and a graph can reach the same row again.
        builder.addPersistedLinkProperty("", "subModules", RealmFieldType.LIST, "Module");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; the schema check compares the open file
     * against it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new column info is built for each schema passed in, because keys can differ between files.
     */
    public static ModuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ModuleColumnInfo(schemaInfo);
    }

    /**
     * The class name used in the schema; it matches the name in ClassNameHelper and in the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "Module";
    }

    public static vn.renlerio.kidsonline.parent.data.model.login.Module createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy obj = null;
        // Lookup by primary key. For org.json, isNull is true both for an explicit null and for a
        // missing key, so a missing code searches for a row whose code is null.
        if (update) {
            Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
            ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
            long pkColumnKey = columnInfo.codeColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("code")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("code"));
            }
            // A match gets a proxy over that row with default values refused, so field
            // initialisers cannot overwrite stored values. The finally block clears the shared
            // context even if building the proxy throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class), false, Collections.<String> emptyList());
                    obj = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        JSONArray jsonArray = null;
        // Reached when update is false, or when no row matched the code.
        if (obj == null) {
            // Excluding subModules during creation avoids a default list being written, since the
            // value from the JSON is applied below.
            if (json.has("subModules")) {
                excludeFields.add("subModules");
            }
            // json.has is false for a missing key, so a missing code ends in the exception below,
            // even after the update lookup above searched for a null code. An explicit null
            // creates a row whose primary key is null.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy) realm.createObjectInternal(vn.renlerio.kidsonline.parent.data.model.login.Module.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy) realm.createObjectInternal(vn.renlerio.kidsonline.parent.data.model.login.Module.class, json.getInt("code"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }

        // From here both branches share one path: each field is set only when the JSON has that
        // key, so absent fields keep their stored or default values.
        final vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                objProxy.realmSet$key(null);
            } else {
                objProxy.realmSet$key((java.lang.String) json.getString("key"));
            }
        }
        if (json.has("displayInteraction")) {
            if (json.isNull("displayInteraction")) {
                objProxy.realmSet$displayInteraction(null);
            } else {
                // getInt converts numeric JSON values to int, so a fractional number is cut toward
                // zero, and a non-numeric string throws JSONException.
                objProxy.realmSet$displayInteraction((int) json.getInt("displayInteraction"));
            }
        }
        if (json.has("displayTimeline")) {
            if (json.isNull("displayTimeline")) {
                objProxy.realmSet$displayTimeline(null);
            } else {
                objProxy.realmSet$displayTimeline((int) json.getInt("displayTimeline"));
            }
        }
        if (json.has("displayInteractionBottom")) {
            if (json.isNull("displayInteractionBottom")) {
                objProxy.realmSet$displayInteractionBottom(null);
            } else {
                objProxy.realmSet$displayInteractionBottom((int) json.getInt("displayInteractionBottom"));
            }
        }
        // An explicit null empties the link list through the setter. An array replaces the list:
        // it is cleared, and each element is created or updated by calling this method again with
        // the same update flag before being appended.
        if (json.has("subModules")) {
            if (json.isNull("subModules")) {
                objProxy.realmSet$subModules(null);
            } else {
                objProxy.realmGet$subModules().clear();
                jsonArray = json.getJSONArray("subModules");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each nested object must carry its own code, or the whole import fails with
                    // IllegalArgumentException partway through.
                    vn.renlerio.kidsonline.parent.data.model.login.Module item = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy
                        .createOrUpdateUsingJsonObject(realm, jsonArray.getJSONObject(i), update);
                    objProxy.realmGet$subModules().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static vn.renlerio.kidsonline.parent.data.model.login.Module createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final vn.renlerio.kidsonline.parent.data.model.login.Module obj = new vn.renlerio.kidsonline.parent.data.model.login.Module();
        final vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) obj;
        // The reader must sit just before an object; the matching endObject call below leaves it
        // positioned after the closing brace, ready for the caller's next token.
        reader.beginObject();
        boolean hasCode = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Setters here act on the unmanaged object created above, not on a row, so no
            // transaction rule applies until the copy at the end.
            if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
                // Recorded for both a number and an explicit null, since a null primary key is
                // still a supplied key.
                hasCode = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
            } else if (name.equals("displayInteraction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayInteraction((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayInteraction(null);
                }
            } else if (name.equals("displayTimeline")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayTimeline((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayTimeline(null);
                }
            } else if (name.equals("displayInteractionBottom")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayInteractionBottom((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayInteractionBottom(null);
                }
            } else if (name.equals("subModules")) {
                // A JSON null leaves subModules as null. An array produces a fresh list filled in
                // stream order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subModules(null);
                } else {
                    objProxy.realmSet$subModules(new RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested call reads one element object and returns it already stored,
                        // so the list holds managed items before the parent itself is copied.
                        vn.renlerio.kidsonline.parent.data.model.login.Module item = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy
                            .createUsingJsonStream(realm, reader);
                        objProxy.realmGet$subModules().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Values of unrecognised names, including whole nested objects and arrays, are
                // consumed so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the reader has already moved past
        // it when this throws.
        if (!hasCode) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // Copies the finished object, with its subModules, into the Realm, replacing any row that
        // has the same code.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The row, Realm and column info reach
     * realm$injectObjectContext through the thread-local context, which is cleared right after
     * construction so later constructions do not pick up this row.
     */
    static vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class), false, Collections.<String> emptyList());
        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy obj = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static vn.renlerio.kidsonline.parent.data.model.login.Module copyOrUpdate(Realm realm, ModuleColumnInfo columnInfo, vn.renlerio.kidsonline.parent.data.model.login.Module object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the object unchanged when it is already a live proxy of a Realm on the same
        // path. A live proxy from another thread is refused. Frozen objects and proxies of other
        // files fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Threads are compared before paths, so an object from another thread is refused
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The identity cache holds objects already handled in this copy operation; a hit returns
        // the same managed instance, which keeps shared or cyclic subModules pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (vn.renlerio.kidsonline.parent.data.model.login.Module) cachedRealmObject;
        }

        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Only in update mode is an existing row looked up by code. With no match, canUpdate turns
        // false and a new row is created instead.
        if (canUpdate) {
            Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
            long pkColumnKey = columnInfo.codeColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The new proxy wraps the found row and is cached before update runs, so a
                    // nested reference back to this object resolves to the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row; copy inserts a new one and fails on a primary key
        // that already exists.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object and returns its proxy. Scalars go in first, in
     * one builder call. Links are filled only after the proxy is cached, and each link target goes
     * through copyOrUpdate with the same update flag.
     */
    public static vn.renlerio.kidsonline.parent.data.model.login.Module copy(Realm realm, ModuleColumnInfo columnInfo, vn.renlerio.kidsonline.parent.data.model.login.Module newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same object within one operation returns the earlier copy instead
        // of creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (vn.renlerio.kidsonline.parent.data.model.login.Module) cachedRealmObject;
        }

        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) newObject;
        Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        // The builder collects values and writes them in a single native call, with the import
        // flags applied to that write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addInteger(columnInfo.displayInteractionColKey, realmObjectSource.realmGet$displayInteraction());
        builder.addInteger(columnInfo.displayTimelineColKey, realmObjectSource.realmGet$displayTimeline());
        builder.addInteger(columnInfo.displayInteractionBottomColKey, realmObjectSource.realmGet$displayInteractionBottom());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row and registers it under the source object before links are followed. A
        // chain such as A linking to B, which links back to A, then finds A here instead of
        // copying it again.
        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesList = realmObjectSource.realmGet$subModules();
        // A null source list leaves the new row's list as created by the builder.
        if (subModulesList != null) {
            RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesRealmList = realmObjectCopy.realmGet$subModules();
            // The clear removes any links present on the new row before the source items are
            // appended in order.
            subModulesRealmList.clear();
            for (int i = 0; i < subModulesList.size(); i++) {
                vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem = subModulesList.get(i);
                vn.renlerio.kidsonline.parent.data.model.login.Module cachesubModules = (vn.renlerio.kidsonline.parent.data.model.login.Module) cache.get(subModulesItem);
                if (cachesubModules != null) {
                    subModulesRealmList.add(cachesubModules);
                } else {
                    // An item not yet copied goes through copyOrUpdate, which may return it
                    // unchanged if it is already managed by this Realm, or copy it, with its own
                    // subModules, as a new row.
                    subModulesRealmList.add(vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.copyOrUpdate(realm, (ModuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class), subModulesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and its subModules straight through native table calls, without creating
     * proxies, and returns the row's object key. An existing row with the same code makes it
     * throw. An object already managed by this Realm is not written; its existing key is returned.
     */
    public static long insert(Realm realm, vn.renlerio.kidsonline.parent.data.model.login.Module object, Map<RealmModel,Long> cache) {
        // The path test alone decides: a live proxy of the same file returns its own key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long pkColumnKey = columnInfo.codeColKey;
        long rowIndex = Table.NO_MATCH;
        // The primary key is compared as an integer, or searched as a null value when absent.
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
        }
        // Any existing row with this code, a null code included, means a duplicate, and the insert
        // stops with an exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a sub-module that leads back to this object
        // reuses this key instead of inserting again.
        cache.put(object, rowIndex);
        // Null scalars are skipped because the row was just created and its cells already hold the
        // column defaults.
        String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$key = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
        }
        Number realmGet$displayInteraction = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteraction();
        if (realmGet$displayInteraction != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionColKey, rowIndex, realmGet$displayInteraction.longValue(), false);
        }
        Number realmGet$displayTimeline = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayTimeline();
        if (realmGet$displayTimeline != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayTimelineColKey, rowIndex, realmGet$displayTimeline.longValue(), false);
        }
        Number realmGet$displayInteractionBottom = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteractionBottom();
        if (realmGet$displayInteractionBottom != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionBottomColKey, rowIndex, realmGet$displayInteractionBottom.longValue(), false);
        }
        // Each linked item is looked up in the cache, or inserted by calling this method again; an
        // item inserted before in this call is linked again, not duplicated. A null list adds no
        // links.
        RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesList = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$subModules();
        if (subModulesList != null) {
            OsList subModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subModulesColKey);
            for (vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem : subModulesList) {
                Long cacheItemIndexsubModules = cache.get(subModulesItem);
                if (cacheItemIndexsubModules == null) {
                    cacheItemIndexsubModules = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.insert(realm, subModulesItem, cache);
                }
                subModulesOsList.addRow(cacheItemIndexsubModules);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once, and each object
     * from the iterator is written the same way as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long pkColumnKey = columnInfo.codeColKey;
        vn.renlerio.kidsonline.parent.data.model.login.Module object = null;
        while (objects.hasNext()) {
            object = (vn.renlerio.kidsonline.parent.data.model.login.Module) objects.next();
            // Objects already in the cache, for example ones inserted earlier as somebody's
            // sub-module, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live object of this file is only recorded with its key; nothing is written
                    // for it.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
                }
                // As in the single-object insert, a matching code, or a second null code, throws
                // the duplicate primary key exception and ends the batch.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$key = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
                }
                Number realmGet$displayInteraction = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteraction();
                if (realmGet$displayInteraction != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionColKey, rowIndex, realmGet$displayInteraction.longValue(), false);
                }
                Number realmGet$displayTimeline = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayTimeline();
                if (realmGet$displayTimeline != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayTimelineColKey, rowIndex, realmGet$displayTimeline.longValue(), false);
                }
                Number realmGet$displayInteractionBottom = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteractionBottom();
                if (realmGet$displayInteractionBottom != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionBottomColKey, rowIndex, realmGet$displayInteractionBottom.longValue(), false);
                }
                RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesList = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$subModules();
                if (subModulesList != null) {
                    OsList subModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subModulesColKey);
                    for (vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem : subModulesList) {
                        Long cacheItemIndexsubModules = cache.get(subModulesItem);
                        if (cacheItemIndexsubModules == null) {
                            cacheItemIndexsubModules = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.insert(realm, subModulesItem, cache);
                        }
                        subModulesOsList.addRow(cacheItemIndexsubModules);
                    }
                }
            }
        }
    }

    /**
     * Writes one object through native calls, creating the row if its code is new and overwriting
     * every column if it exists. Unlike insert, null values are written explicitly, so a null
     * field clears the stored one. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, vn.renlerio.kidsonline.parent.data.model.login.Module object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long pkColumnKey = columnInfo.codeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
        }
        // No duplicate check here: a found row is reused and its columns are replaced.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
        }
        // Registering before the links lets a cyclic sub-module reference stop at this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // The row may be an existing one, so null has to be written to erase the old name;
            // skipping it would keep stale data.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$key = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColKey, rowIndex, false);
        }
        Number realmGet$displayInteraction = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteraction();
        if (realmGet$displayInteraction != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionColKey, rowIndex, realmGet$displayInteraction.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayInteractionColKey, rowIndex, false);
        }
        Number realmGet$displayTimeline = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayTimeline();
        if (realmGet$displayTimeline != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayTimelineColKey, rowIndex, realmGet$displayTimeline.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayTimelineColKey, rowIndex, false);
        }
        Number realmGet$displayInteractionBottom = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteractionBottom();
        if (realmGet$displayInteractionBottom != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionBottomColKey, rowIndex, realmGet$displayInteractionBottom.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayInteractionBottomColKey, rowIndex, false);
        }
        // The native list is opened even when the source list is null, because the else branch
        // still has to empty it.
        OsList subModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subModulesColKey);
        RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesList = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$subModules();
        // Example: stored links [x, y], source [y, z] gives setRow(0, y) and setRow(1, z), which
        // is correct even when source and target are the same list. A source of three items or
        // null instead clears and then appends.
        if (subModulesList != null && subModulesList.size() == subModulesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = subModulesList.size();
            for (int i = 0; i < objects; i++) {
                vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem = subModulesList.get(i);
                Long cacheItemIndexsubModules = cache.get(subModulesItem);
                if (cacheItemIndexsubModules == null) {
                    cacheItemIndexsubModules = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.insertOrUpdate(realm, subModulesItem, cache);
                }
                subModulesOsList.setRow(i, cacheItemIndexsubModules);
            }
        } else {
            // A null source list leaves the stored link list empty after this removeAll.
            subModulesOsList.removeAll();
            if (subModulesList != null) {
                for (vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem : subModulesList) {
                    Long cacheItemIndexsubModules = cache.get(subModulesItem);
                    if (cacheItemIndexsubModules == null) {
                        cacheItemIndexsubModules = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.insertOrUpdate(realm, subModulesItem, cache);
                    }
                    subModulesOsList.addRow(cacheItemIndexsubModules);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object from the iterator not already in the cache is
     * created or overwritten, with links handled the same way as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        long pkColumnKey = columnInfo.codeColKey;
        vn.renlerio.kidsonline.parent.data.model.login.Module object = null;
        while (objects.hasNext()) {
            object = (vn.renlerio.kidsonline.parent.data.model.login.Module) objects.next();
            // Skipping cached objects avoids writing one row twice when it appeared earlier as a
            // sub-module of another object in the batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
                }
                // A found row is overwritten in place; no duplicate exception in this form.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$code());
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$key = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyColKey, rowIndex, false);
                }
                Number realmGet$displayInteraction = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteraction();
                if (realmGet$displayInteraction != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionColKey, rowIndex, realmGet$displayInteraction.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayInteractionColKey, rowIndex, false);
                }
                Number realmGet$displayTimeline = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayTimeline();
                if (realmGet$displayTimeline != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayTimelineColKey, rowIndex, realmGet$displayTimeline.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayTimelineColKey, rowIndex, false);
                }
                Number realmGet$displayInteractionBottom = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$displayInteractionBottom();
                if (realmGet$displayInteractionBottom != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displayInteractionBottomColKey, rowIndex, realmGet$displayInteractionBottom.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayInteractionBottomColKey, rowIndex, false);
                }
                // Same equal-length rule as the single-object insertOrUpdate: in-place setRow when
                // sizes match, otherwise clear and append.
                OsList subModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subModulesColKey);
                RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesList = ((vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) object).realmGet$subModules();
                if (subModulesList != null && subModulesList.size() == subModulesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = subModulesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem = subModulesList.get(i);
                        Long cacheItemIndexsubModules = cache.get(subModulesItem);
                        if (cacheItemIndexsubModules == null) {
                            cacheItemIndexsubModules = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.insertOrUpdate(realm, subModulesItem, cache);
                        }
                        subModulesOsList.setRow(i, cacheItemIndexsubModules);
                    }
                } else {
                    subModulesOsList.removeAll();
                    if (subModulesList != null) {
                        for (vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem : subModulesList) {
                            Long cacheItemIndexsubModules = cache.get(subModulesItem);
                            if (cacheItemIndexsubModules == null) {
                                cacheItemIndexsubModules = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.insertOrUpdate(realm, subModulesItem, cache);
                            }
                            subModulesOsList.addRow(cacheItemIndexsubModules);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a managed Module into plain objects down to maxDepth levels of subModules. The cache
     * keeps one copy per source object, so shared or cyclic links appear as shared references in
     * the result. A null source, or a depth past the limit, yields null.
     */
    public static vn.renlerio.kidsonline.parent.data.model.login.Module createDetachedCopy(vn.renlerio.kidsonline.parent.data.model.login.Module realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry records the shallowest depth at which its object was copied, which
        // decides whether a later visit can reuse that copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        vn.renlerio.kidsonline.parent.data.model.login.Module unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new vn.renlerio.kidsonline.parent.data.model.login.Module();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or shallower already has at least as many levels as
                // this visit could give, so it is returned as is.
                return (vn.renlerio.kidsonline.parent.data.model.login.Module) cachedObject.object;
            }
            // The object was first reached deeper than now, so its subModules may have been cut
            // short; the same instance is refilled from this depth. Example: with maxDepth 2, an
            // object first reached at depth 2 has null subModules; reaching it again at depth 1
            // fills its list.
            unmanagedObject = (vn.renlerio.kidsonline.parent.data.model.login.Module) cachedObject.object;
            // Reset min depth in case the minDepth should also be rendered as a full object.
            cachedObject.minDepth = currentDepth;
        }
        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) unmanagedObject;
        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Scalars are copied through the interface accessors of both objects, so values arrive
        // already boxed, and nulls stay null.
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$displayInteraction(realmSource.realmGet$displayInteraction());
        unmanagedCopy.realmSet$displayTimeline(realmSource.realmGet$displayTimeline());
        unmanagedCopy.realmSet$displayInteractionBottom(realmSource.realmGet$displayInteractionBottom());

        // Deep copy of subModules
        if (currentDepth == maxDepth) {
            // At the depth limit the list is left null rather than empty, so a cut-off branch can
            // be told apart from a module with no children.
            unmanagedCopy.realmSet$subModules(null);
        } else {
            RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> managedsubModulesList = realmSource.realmGet$subModules();
            RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> unmanagedsubModulesList = new RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module>();
            unmanagedCopy.realmSet$subModules(unmanagedsubModulesList);
            // Children are copied one level deeper. A child past the limit would come back null,
            // but the check above stops before that can happen.
            int nextDepth = currentDepth + 1;
            int size = managedsubModulesList.size();
            for (int i = 0; i < size; i++) {
                vn.renlerio.kidsonline.parent.data.model.login.Module item = vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.createDetachedCopy(managedsubModulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubModulesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject and returns the proxy for
     * that row. The builder replaces every column, including subModules, in one update call; link
     * targets go through copyOrUpdate in update mode.
     */
    static vn.renlerio.kidsonline.parent.data.model.login.Module update(Realm realm, ModuleColumnInfo columnInfo, vn.renlerio.kidsonline.parent.data.model.login.Module realmObject, vn.renlerio.kidsonline.parent.data.model.login.Module newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface realmObjectTarget = (vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) realmObject;
        vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxyInterface) newObject;
        Table table = realm.getTable(vn.renlerio.kidsonline.parent.data.model.login.Module.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The code written here is the one used to find the row in copyOrUpdate, so the row's
        // primary key stays unchanged.
        builder.addInteger(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addInteger(columnInfo.displayInteractionColKey, realmObjectSource.realmGet$displayInteraction());
        builder.addInteger(columnInfo.displayTimelineColKey, realmObjectSource.realmGet$displayTimeline());
        builder.addInteger(columnInfo.displayInteractionBottomColKey, realmObjectSource.realmGet$displayInteractionBottom());

        // Items are resolved to managed objects first: a cached copy from this operation if
        // present, otherwise copyOrUpdate with update true, which may overwrite existing rows that
        // share their code.
        RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesList = realmObjectSource.realmGet$subModules();
        if (subModulesList != null) {
            RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module> subModulesManagedCopy = new RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module>();
            for (int i = 0; i < subModulesList.size(); i++) {
                vn.renlerio.kidsonline.parent.data.model.login.Module subModulesItem = subModulesList.get(i);
                vn.renlerio.kidsonline.parent.data.model.login.Module cachesubModules = (vn.renlerio.kidsonline.parent.data.model.login.Module) cache.get(subModulesItem);
                if (cachesubModules != null) {
                    subModulesManagedCopy.add(cachesubModules);
                } else {
                    subModulesManagedCopy.add(vn_renlerio_kidsonline_parent_data_model_login_ModuleRealmProxy.copyOrUpdate(realm, (ModuleColumnInfo) realm.getSchema().getColumnInfo(vn.renlerio.kidsonline.parent.data.model.login.Module.class), subModulesItem, true, cache, flags));
                }
            }
            // The whole link list is replaced by the resolved items, in source order.
            builder.addObjectList(columnInfo.subModulesColKey, subModulesManagedCopy);
        } else {
            // A null source list is written as an empty list, so update clears existing links
            // instead of keeping them.
            builder.addObjectList(columnInfo.subModulesColKey, new RealmList<vn.renlerio.kidsonline.parent.data.model.login.Module>());
        }

        // Applies every collected value to the row matched by the primary key in a single write;
        // earlier add calls only stage values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm returns a fixed text instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Module = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayInteraction:");
        stringBuilder.append(realmGet$displayInteraction() != null ? realmGet$displayInteraction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayTimeline:");
        stringBuilder.append(realmGet$displayTimeline() != null ? realmGet$displayTimeline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayInteractionBottom:");
        stringBuilder.append(realmGet$displayInteractionBottom() != null ? realmGet$displayInteractionBottom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subModules:");
        // Only the number of linked modules is shown, not their contents, so cyclic links cannot
        // make the text recurse.
        stringBuilder.append("RealmList<Module>[").append(realmGet$subModules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Exposes the internal class name as a constant, the same value that getSimpleClassName
     * returns and the schema builder registers.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Module";
    }
}
