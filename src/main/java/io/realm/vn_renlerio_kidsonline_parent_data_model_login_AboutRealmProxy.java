/*
 * Backs the About model with a Realm row: the proxy's getters and setters read and write the row
 * through a ProxyState that holds the realm, row and column keys, not through Java fields. Static
 * helpers move data in. JSON objects or streams become managed rows, and unmanaged graphs are
 * copied or bulk-inserted with identity caches so that shared or circular references map to one
 * row. createDetachedCopy works the other way, building unmanaged copies down to a depth limit.
 * Column keys come from AboutColumnInfo, and a proxy only works once realm$injectObjectContext has
 * read the thread-local context that newProxyInstance prepares.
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

import vn.renlerio.kidsonline.parent.data.model.login.About;
import vn.renlerio.kidsonline.parent.data.model.login.AboutInformation;
import vn.renlerio.kidsonline.parent.data.model.login.Support;

/**
 * Managed view of one About row with no field values of its own: each accessor first checks that
 * the realm is still usable, then goes to the row, and nested Support and AboutInformation objects
 * are handled by their own proxy classes.
 */
public class vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy extends About
    implements RealmObjectProxy, vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface {

    /**
     * Holds the column key of each of the three persisted properties in the About table; a
     * property added to the schema needs a field here, a lookup in the schema constructor and a
     * line in copy(ColumnInfo, ColumnInfo).
     */
    static final class AboutColumnInfo extends ColumnInfo {
        long supportColKey;
        long informationsColKey;
        long guideColKey;

        /**
         * Resolves each key by property name from the live schema; the capacity passed to super
         * matches the three lookups, and both name arguments are the same string for every
         * property.
         */
        AboutColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("About");
            this.supportColKey = addColumnDetails("support", "support", objectSchemaInfo);
            this.informationsColKey = addColumnDetails("informations", "informations", objectSchemaInfo);
            this.guideColKey = addColumnDetails("guide", "guide", objectSchemaInfo);
        }

        /**
         * Duplicates src and then copies the keys across, so the result carries the same column
         * mapping as the source.
         */
        AboutColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AboutColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AboutColumnInfo src = (AboutColumnInfo) rawSrc;
            final AboutColumnInfo dst = (AboutColumnInfo) rawDst;
            dst.supportColKey = src.supportColKey;
            dst.informationsColKey = src.informationsColKey;
            dst.guideColKey = src.guideColKey;
        }
    }

    /**
     * Passed wherever the schema builder takes an alternative name, for the class and for each
     * property below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * describes the schema this proxy expects the About table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it to find column
     * keys.
     */
    private AboutColumnInfo columnInfo;
    /**
     * Left without an initializer: it is set by realm$injectObjectContext, and the constructor
     * below already expects it non-null.
     */
    private ProxyState<About> proxyState;
    /**
     * Cache for the informations list wrapper, so repeated getter calls return one RealmList
     * instance bound to the row's list column.
     */
    private RealmList<AboutInformation> informationsRealmList;

    /**
     * Dereferences proxyState, so construction only succeeds when realm$injectObjectContext has
     * already filled it; newProxyInstance puts the realm and row into the thread-local context
     * before calling this constructor.
     */
    vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot swap the realm or row of a proxy
        // that is already bound.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and the construction options (default values allowed,
        // fields excluded) that were stored in the thread-local context for this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AboutColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<About>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Support realmGet$support() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.supportColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Support.class, proxyState.getRow$realm().getLink(columnInfo.supportColKey), false, Collections.<String>emptyList());
    }

    /**
     * Two paths: while the object is still under construction the link is written through the
     * Table with a default-value flag; afterwards it is written straight to the row after a
     * validity check.
     */
    public void realmSet$support(Support value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // During construction a value set by the model's constructor is dropped unless default
            // values are accepted, and it is also dropped when the JSON import has excluded this
            // field because it will set it itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("support")) {
                return;
            }
            // An unmanaged Support is copied into this realm first, because a link can only point
            // at a managed row's object key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.supportColKey);
            } else {
                // checkValidObject must pass before the object's row key is read; the final true
                // on setLink marks the write as a default value.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.supportColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction the realm must still be usable; a null value clears the link instead
        // of pointing it at a row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.supportColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.supportColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public RealmList<AboutInformation> realmGet$informations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (informationsRealmList != null) {
            return informationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.informationsColKey);
            informationsRealmList = new RealmList<AboutInformation>(AboutInformation.class, osList, proxyState.getRealm$realm());
            return informationsRealmList;
        }
    }

    /**
     * Unlike the support and guide setters, the construction path does not return early: after
     * preparing the list it falls through to the general write below, so the list is written
     * directly to the row.
     */
    public void realmSet$informations(RealmList<AboutInformation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("informations")) {
                return;
            }
            // During construction an unmanaged list is rebuilt item by item, keeping null and
            // already-managed items as they are and replacing every other item with its managed
            // copy from copyToRealmOrUpdate.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AboutInformation> original = value;
                value = new RealmList<AboutInformation>();
                for (AboutInformation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // A value passed after construction is never copied into the realm, so each of its items
        // must already be a managed object of this realm for checkValidObject and the proxy cast
        // below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.informationsColKey);
        // If the sizes match, items are overwritten by index, e.g. a stored list [a, b] and a new
        // list [c, d] give setRow(0, c) then setRow(1, d); on any size difference the stored list
        // is emptied and refilled, and a null value just empties it.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AboutInformation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll followed by addRow rebuilds the list in the new order; returning right
            // after removeAll is how a null value ends up as an empty stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AboutInformation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public String realmGet$guide() {
        // The guide column is nullable, so the getter can return null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.guideColKey);
    }

    /**
     * excludeFields in this class only ever names the link fields, so the construction path here
     * checks acceptDefaultValue alone; the last argument true marks those table writes as default
     * values.
     */
    public void realmSet$guide(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guideColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.guideColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction a null value is stored as a real null, not as an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guideColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.guideColKey, value);
    }

    /**
     * Declares About as a non-embedded class with 3 persisted and 0 computed properties; these
     * counts must match the add calls below. The links name their target classes, and guide is a
     * STRING that is neither primary key, indexed nor required, so it accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "About", false, 3, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "support", RealmFieldType.OBJECT, "Support");
        builder.addPersistedLinkProperty(NO_ALIAS, "informations", RealmFieldType.LIST, "AboutInformation");
        builder.addPersistedProperty(NO_ALIAS, "guide", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to resolve the column keys for this class.
     */
    public static AboutColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AboutColumnInfo(schemaInfo);
    }

    /**
     * Internal class name used for the About table.
     */
    public static String getSimpleClassName() {
        return "About";
    }

    /**
     * Exposes the same internal table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "About";
    }

    /**
     * Creates the row first, then sets only the keys present in the JSON; a key that is missing
     * leaves that field as the object's construction left it, while a key with JSON null sets the
     * field to null or clears the list.
     */
    public static About createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link keys present in the JSON are excluded from default values when the row is created,
        // so the constructor's values for them are never written and then overwritten; guide is
        // not listed here.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("support")) {
            excludeFields.add("support");
        }
        if (json.has("informations")) {
            excludeFields.add("informations");
        }
        // The true argument accepts default values for every field that is not excluded.
        About obj = realm.createObjectInternal(About.class, true, excludeFields);

        final vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) obj;
        if (json.has("support")) {
            if (json.isNull("support")) {
                objProxy.realmSet$support(null);
            } else {
                // A nested object goes through Support's own JSON import with the same update
                // flag, and the row it returns becomes the link target.
                Support supportObj = vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("support"), update);
                objProxy.realmSet$support(supportObj);
            }
        }
        if (json.has("informations")) {
            if (json.isNull("informations")) {
                objProxy.realmSet$informations(null);
            } else {
                // Existing list contents are cleared first, and then each array element is
                // imported and appended in array order; an empty array leaves an empty list.
                objProxy.realmGet$informations().clear();
                JSONArray array = json.getJSONArray("informations");
                for (int i = 0; i < array.length(); i++) {
                    AboutInformation item = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$informations().add(item);
                }
            }
        }
        if (json.has("guide")) {
            if (json.isNull("guide")) {
                objProxy.realmSet$guide(null);
            } else {
                objProxy.realmSet$guide((String) json.getString("guide"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static About createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        About obj = new About();
        final vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface objProxy = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("support")) {
                // A JSON null must be consumed with skipValue before the next name is read, or the
                // reader would stay on that token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$support(null);
                } else {
                    Support supportObj = vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$support(supportObj);
                }
            } else if (name.equals("informations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$informations(null);
                } else {
                    // A new unmanaged list replaces whatever the constructor left, and the array
                    // elements are appended in the order they appear.
                    objProxy.realmSet$informations(new RealmList<AboutInformation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AboutInformation item = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$informations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("guide")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guide((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guide(null);
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy picks up its realm, row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // No default values and no excluded fields are passed for a row that already exists;
        // clear() afterwards keeps this context from being picked up by the next object built on
        // this thread.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(About.class), false, Collections.<String>emptyList());
        vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy obj = new vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already live in the same realm file, and throws when it
     * belongs to a realm on another thread; frozen objects and objects from other files are
     * copied.
     */
    public static About copyOrUpdate(Realm realm, AboutColumnInfo columnInfo, About object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread is rejected, not returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its new copy, so an object that is reached twice
        // during one copy call yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (About) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the plain guide column with OsObjectBuilder, creates the row, and then sets the links
     * on the new proxy; returns an existing copy if this source was already copied in this pass.
     */
    public static About copy(Realm realm, AboutColumnInfo columnInfo, About newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (About) cachedRealmObject;
        }

        final vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface realmObjectSource = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) newObject;

        Table table = realm.getTable(About.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.guideColKey, realmObjectSource.realmGet$guide());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Support supportObj = realmObjectSource.realmGet$support();
        if (supportObj == null) {
            realmObjectCopy.realmSet$support(null);
        } else {
            // A Support already copied in this pass is reused; otherwise it goes through Support's
            // copyOrUpdate with the same cache, update flag and import flags.
            Support cachesupport = (Support) cache.get(supportObj);
            if (cachesupport != null) {
                realmObjectCopy.realmSet$support(cachesupport);
            } else {
                realmObjectCopy.realmSet$support(vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.SupportColumnInfo) realm.getSchema().getColumnInfo(Support.class), supportObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty; otherwise items are appended in the
        // source order, e.g. a source list [x, y] gives [copy of x, copy of y].
        RealmList<AboutInformation> informationsList = realmObjectSource.realmGet$informations();
        if (informationsList != null) {
            RealmList<AboutInformation> informationsRealmList = realmObjectCopy.realmGet$informations();
            informationsRealmList.clear();
            for (int i = 0; i < informationsList.size(); i++) {
                AboutInformation itemsGuide = informationsList.get(i);
                AboutInformation cacheinformations = (AboutInformation) cache.get(itemsGuide);
                if (cacheinformations != null) {
                    informationsRealmList.add(cacheinformations);
                } else {
                    informationsRealmList.add(vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.copyOrUpdate(realm, (vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.AboutInformationColumnInfo) realm.getSchema().getColumnInfo(AboutInformation.class), itemsGuide, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object and its links through native table calls without building proxies, and
     * returns the new row's object key; an object already live in this realm file only returns its
     * existing key.
     */
    public static long insert(Realm realm, About object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(About.class);
        long tableNativePtr = table.getNativePtr();
        AboutColumnInfo columnInfo = (AboutColumnInfo) realm.getSchema().getColumnInfo(About.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any link is written, so a cycle that leads back to this object
        // resolves to this row instead of recursing without end.
        cache.put(object, rowIndex);
        vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface objectSource = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) object;

        Support supportObj = objectSource.realmGet$support();
        if (supportObj != null) {
            Long cachesupport = cache.get(supportObj);
            if (cachesupport == null) {
                cachesupport = vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.insert(realm, supportObj, cache);
            }
            // The final false marks this write as an ordinary value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.supportColKey, rowIndex, cachesupport, false);
        }

        RealmList<AboutInformation> informationsList = objectSource.realmGet$informations();
        if (informationsList != null) {
            // The list wrapper is bound straight to the new row's list column; items already in
            // the cache are linked by their key instead of being inserted again.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.informationsColKey);
            for (AboutInformation itemsGuide : informationsList) {
                Long cacheItemIndexinformations = cache.get(itemsGuide);
                if (cacheItemIndexinformations == null) {
                    cacheItemIndexinformations = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.insert(realm, itemsGuide, cache);
                }
                osList.addRow(cacheItemIndexinformations);
            }
        }

        // A null guide is not written at all, so the column keeps the value the new row was
        // created with.
        String realmGet$guide = objectSource.realmGet$guide();
        if (realmGet$guide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guideColKey, rowIndex, realmGet$guide, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for each element, looking up the table and
     * column info once; elements already in the cache, e.g. reached earlier as a link of another
     * element, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(About.class);
        long tableNativePtr = table.getNativePtr();
        AboutColumnInfo columnInfo = (AboutColumnInfo) realm.getSchema().getColumnInfo(About.class);
        About object = null;
        while (objects.hasNext()) {
            object = (About) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    // An object already in this realm is only recorded with its existing key, so
                    // later links can point to it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface objectSource = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) object;

            Support supportObj = objectSource.realmGet$support();
            if (supportObj != null) {
                Long cachesupport = cache.get(supportObj);
                if (cachesupport == null) {
                    cachesupport = vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.insert(realm, supportObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.supportColKey, rowIndex, cachesupport, false);
            }

            RealmList<AboutInformation> informationsList = objectSource.realmGet$informations();
            if (informationsList != null) {
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.informationsColKey);
                for (AboutInformation itemsGuide : informationsList) {
                    Long cacheItemIndexinformations = cache.get(itemsGuide);
                    if (cacheItemIndexinformations == null) {
                        cacheItemIndexinformations = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.insert(realm, itemsGuide, cache);
                    }
                    osList.addRow(cacheItemIndexinformations);
                }
            }

            String realmGet$guide = objectSource.realmGet$guide();
            if (realmGet$guide != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.guideColKey, rowIndex, realmGet$guide, false);
            }
        }
    }

    /**
     * OsObject.createRow is called every time, so this always adds a new row; it differs from
     * insert in that a null link and a null guide are written explicitly and nested objects go
     * through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, About object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(About.class);
        long tableNativePtr = table.getNativePtr();
        AboutColumnInfo columnInfo = (AboutColumnInfo) realm.getSchema().getColumnInfo(About.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface objectSource = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) object;

        Support supportObj = objectSource.realmGet$support();
        if (supportObj != null) {
            Long cachesupport = cache.get(supportObj);
            if (cachesupport == null) {
                cachesupport = vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.insertOrUpdate(realm, supportObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.supportColKey, rowIndex, cachesupport, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.supportColKey, rowIndex);
        }

        // The list of a new row is empty, so the same-size branch only runs when the source list
        // is empty too; any other list is rebuilt with removeAll and addRow.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.informationsColKey);
        RealmList<AboutInformation> informationsList = objectSource.realmGet$informations();
        if (informationsList != null && informationsList.size() == osList.size()) {
            int objectsCount = informationsList.size();
            for (int i = 0; i < objectsCount; i++) {
                AboutInformation itemsGuide = informationsList.get(i);
                Long cacheItemIndexinformations = cache.get(itemsGuide);
                if (cacheItemIndexinformations == null) {
                    cacheItemIndexinformations = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.insertOrUpdate(realm, itemsGuide, cache);
                }
                osList.setRow(i, cacheItemIndexinformations);
            }
        } else {
            osList.removeAll();
            if (informationsList != null) {
                for (AboutInformation itemsGuide : informationsList) {
                    Long cacheItemIndexinformations = cache.get(itemsGuide);
                    if (cacheItemIndexinformations == null) {
                        cacheItemIndexinformations = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.insertOrUpdate(realm, itemsGuide, cache);
                    }
                    osList.addRow(cacheItemIndexinformations);
                }
            }
        }

        String realmGet$guide = objectSource.realmGet$guide();
        if (realmGet$guide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guideColKey, rowIndex, realmGet$guide, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guideColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table and column info are looked up once, and each element runs
     * the same steps unless it is cached or already lives in this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(About.class);
        long tableNativePtr = table.getNativePtr();
        AboutColumnInfo columnInfo = (AboutColumnInfo) realm.getSchema().getColumnInfo(About.class);
        About object = null;
        while (objects.hasNext()) {
            object = (About) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface objectSource = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) object;

            Support supportObj = objectSource.realmGet$support();
            if (supportObj != null) {
                Long cachesupport = cache.get(supportObj);
                if (cachesupport == null) {
                    cachesupport = vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.insertOrUpdate(realm, supportObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.supportColKey, rowIndex, cachesupport, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.supportColKey, rowIndex);
            }

            // The list belongs to a row just created, so only an empty source list takes the
            // same-size branch.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.informationsColKey);
            RealmList<AboutInformation> informationsList = objectSource.realmGet$informations();
            if (informationsList != null && informationsList.size() == osList.size()) {
                // Same length: overwrite each element in place
                int objectsCount = informationsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    AboutInformation itemsGuide = informationsList.get(i);
                    Long cacheItemIndexinformations = cache.get(itemsGuide);
                    if (cacheItemIndexinformations == null) {
                        cacheItemIndexinformations = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.insertOrUpdate(realm, itemsGuide, cache);
                    }
                    osList.setRow(i, cacheItemIndexinformations);
                }
            } else {
                osList.removeAll();
                if (informationsList != null) {
                    for (AboutInformation itemsGuide : informationsList) {
                        Long cacheItemIndexinformations = cache.get(itemsGuide);
                        if (cacheItemIndexinformations == null) {
                            cacheItemIndexinformations = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.insertOrUpdate(realm, itemsGuide, cache);
                        }
                        osList.addRow(cacheItemIndexinformations);
                    }
                }
            }

            String realmGet$guide = objectSource.realmGet$guide();
            if (realmGet$guide != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.guideColKey, rowIndex, realmGet$guide, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.guideColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache records the shallowest depth at
     * which each source was copied: a revisit at the same or a deeper depth reuses that copy,
     * while a shallower revisit fills the same unmanaged object again so it can hold links the
     * deeper pass cut off. E.g. with maxDepth 1, an object first reached at depth 1 gets a null
     * list; reached again at depth 0, it is refilled with its list.
     */
    public static About createDetachedCopy(About realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        About unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new About();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (About) cachedObject.object;
            }
            unmanagedObject = (About) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface unmanagedCopy = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) unmanagedObject;
        vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface realmSource = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxyInterface) realmObject;
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of support
        unmanagedCopy.realmSet$support(vn_renlerio_kidsonline_parent_data_model_login_SupportRealmProxy.createDetachedCopy(realmSource.realmGet$support(), currentDepth + 1, maxDepth, cache));

        // Deep copy of informations
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$informations(null);
        } else {
            RealmList<AboutInformation> managedinformationsList = realmSource.realmGet$informations();
            RealmList<AboutInformation> unmanagedinformationsList = new RealmList<AboutInformation>();
            // The empty list is attached before it is filled; its items are copied in source order
            // at the next depth and share the same cache.
            unmanagedCopy.realmSet$informations(unmanagedinformationsList);
            int nextDepth = currentDepth + 1;
            int size = managedinformationsList.size();
            for (int i = 0; i < size; i++) {
                AboutInformation item = vn_renlerio_kidsonline_parent_data_model_login_AboutInformationRealmProxy.createDetachedCopy(managedinformationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinformationsList.add(item);
            }
        }

        // Deep copy of guide
        unmanagedCopy.realmSet$guide(realmSource.realmGet$guide());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, e.g. deleted or from a closed realm, prints fixed text without
        // touching the row. Otherwise links print only their type name or null and the list only
        // its size, e.g. About =
        // proxy[{support:Support},{informations:RealmList<AboutInformation>[2]},{guide:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("About = proxy[");
        stringBuilder.append("{support:");
        stringBuilder.append(realmGet$support() != null ? "Support" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{informations:");
        stringBuilder.append("RealmList<AboutInformation>[").append(realmGet$informations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guide:");
        stringBuilder.append(realmGet$guide() != null ? realmGet$guide() : "null");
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
        // Combines the realm path, table name and object key, the same identity that equals
        // compares; the 64-bit key is folded into 32 bits by XOR of its high and low halves.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both proxies view the same object key in the same table of the same
        // realm file, with the same frozen state and the same version; e.g. a frozen copy and its
        // live source are not equal.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy aAbout = (vn_renlerio_kidsonline_parent_data_model_login_AboutRealmProxy)o;

        BaseRealm otherRealm = aAbout.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Even with the same path and frozen state, realms at different versions make proxies of
        // the same row unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAbout.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aAbout.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
