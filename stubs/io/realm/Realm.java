// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One thread's handle on a Realm. getInstance returns the same instance for the same name on the
 * same thread, so the write transaction begun through one handle is seen by every other handle
 * the thread opens on that name. The data lives in a RealmStore shared by all threads.
 */
public class Realm {

    private static final Object DEFAULT_MODULE = new Object();
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static Context applicationContext;

    final RealmStore store;
    private boolean inTransaction;
    /**
     * What the store held when the open write transaction began; cancelTransaction puts it back.
     */
    private RealmStore.Snapshot beforeTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Must be called once before any Realm is opened; later calls are ignored.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context;
        }
    }

    /**
     * @throws IllegalStateException if init has not been called, or the store was opened before
     *                               with another schema version and the configuration does not
     *                               allow dropping its data
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        RealmStore store = RealmStore.open(configuration);
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(store.name);
        if (realm == null) {
            realm = new Realm(store);
            open.put(store.name, realm);
        }
        return realm;
    }

    /**
     * The module that stands for every model class of the app.
     */
    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    /**
     * This thread's instance for the store name, or null if the thread has not opened it.
     */
    static Realm openOnThisThread(String name) {
        return OPEN.get().get(name);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * @throws IllegalStateException if a write transaction is already open on this instance
     */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in "
                    + store.name);
        }
        inTransaction = true;
        beforeTransaction = store.snapshot();
    }

    /**
     * @throws IllegalStateException if no write transaction is open
     */
    public void commitTransaction() {
        checkIfInTransaction();
        inTransaction = false;
        beforeTransaction = null;
    }

    /**
     * Ends the write transaction and undoes its changes: the store holds again what it held when
     * the transaction began. This stand-in does not make other threads wait while a transaction
     * is open, as Realm does, so their writes in the meantime are undone too.
     *
     * @throws IllegalStateException if no write transaction is open
     */
    public void cancelTransaction() {
        checkIfInTransaction();
        store.restore(beforeTransaction);
        inTransaction = false;
        beforeTransaction = null;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    void checkIfInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a "
                    + "transaction.");
        }
    }

    /**
     * Stores a deep copy of the object and returns the stored object. An object whose class has
     * a {@code @PrimaryKey} overwrites the stored object with the same key in place; one without
     * is added. Linked objects and RealmList elements are stored the same way, so they can be
     * queried by their own class. An object this Realm already holds is returned as it is.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfInTransaction();
        return store.copyOrUpdate(object, new IdentityHashMap<>());
    }

    /**
     * Stores each object as copyToRealmOrUpdate(E) does and returns the stored objects in order.
     */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copyOrUpdate(object, done));
        }
        return stored;
    }

    /**
     * Returns an unmanaged deep copy: linked objects and RealmLists are copied too, and changing
     * the copy changes nothing stored.
     *
     * @throws IllegalArgumentException if the object is not held by a Realm
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkManaged(realmObject);
        return RealmStore.detach(realmObject, new IdentityHashMap<>());
    }

    /**
     * Copies each object as copyFromRealm(E) does; an object reached twice is copied once.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            checkManaged(object);
            copies.add(RealmStore.detach(object, done));
        }
        return copies;
    }

    /**
     * Removes every stored object of the class, and clears links to them from other objects.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        store.deleteAll(clazz);
    }

    private static void checkManaged(RealmModel object) {
        if (RealmStore.storeOf(object) == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
