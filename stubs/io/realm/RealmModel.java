// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

/**
 * Marker for classes whose objects a Realm can store.
 */
public interface RealmModel {
}
