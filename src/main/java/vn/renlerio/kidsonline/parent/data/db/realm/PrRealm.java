/*
 * Opens the app's Realm databases from one shared holder of the application context. getInstance
 * creates that holder lazily, using double-checked locking on a volatile field, and keeps the
 * first context it receives. The default database's file name sits in a static field that
 * invalidate rewrites per user, so every later getDefault call from any caller opens that user's
 * file. getRealm instead prefixes a caller-given name with the user id stored in preferences, and
 * getInMemoryRealm opens a database that is not persisted.
 */
package vn.renlerio.kidsonline.parent.data.db.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper;

public class PrRealm {
    private static volatile PrRealm instance;
    public final Context mContext;
    /**
     * Stays default.realm until invalidate is called.
     */
    private static String name = "default.realm";

    public static PrRealm getInstance(Context mContext) {
        if (instance == null) {
            synchronized (PrRealm.class) {
                if (instance == null) {
                    instance = new PrRealm(mContext);

                }
            }
        }
        return instance;
    }

    private PrRealm(Context mContext) {
        this.mContext = mContext;
    }

    public static void invalidate(int userId) {
        // For example, userId 42 gives 42default.realm; calling it again replaces the prefix
        // rather than stacking it, since the fixed suffix is used each time.
        name = userId + "default.realm";
    }

    public Realm getDefault() {
        Realm.init(mContext);
        // Schema version 3; when the stored schema needs migration, the file is deleted and
        // recreated empty instead of being migrated.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(3)
                .name(name)
                .modules(Realm.getDefaultModule())
                .deleteRealmIfMigrationNeeded()
                .build();
        return Realm.getInstance(config);
    }

    public Realm getInMemoryRealm() {
        Realm.init(mContext);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .modules(Realm.getDefaultModule())
                .modules(Realm.getDefaultModule())
                .name("inMemory.realm")
                .inMemory()
                .deleteRealmIfMigrationNeeded()
                .build();
        return Realm.getInstance(config);
    }

    public Realm getRealm(String name) {
        AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(mContext);
        int userId = preferencesHelper.getCurrentUserId();

        Realm.init(mContext);
        // For example, current user 7 and name x.realm open 7x.realm.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(3)
                .name(userId + name)
                .modules(Realm.getDefaultModule())
                .deleteRealmIfMigrationNeeded()
                .build();
        return Realm.getInstance(config);
    }
}
