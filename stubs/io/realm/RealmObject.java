// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

/**
 * Base class of the models. It has no fields, so Gson sees only the model's own fields. Whether an
 * object is managed (held by a Realm) is recorded by RealmStore, not in the object.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this managed object from its Realm, and clears links to it from other stored
     * objects. Needs a write transaction on this thread's instance of that Realm.
     *
     * @throws IllegalStateException if the object is not managed (never stored, or already
     *                               deleted), or that Realm is not in a write transaction
     */
    public final void deleteFromRealm() {
        RealmStore store = RealmStore.storeOf(this);
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to "
                    + "instantiate RealmObjects with Realm.createObject()");
        }
        Realm realm = Realm.openOnThisThread(store.name);
        if (realm == null) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can "
                    + "only be accessed on the thread they were created.");
        }
        realm.checkIfInTransaction();
        store.delete(this);
    }
}
