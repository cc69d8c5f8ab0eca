// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see io.realm.RealmStore).
package io.realm.internal;

/**
 * Implemented by Realm's generated proxies. The stand-in stores plain model objects, so no object
 * of this type exists and the models' instanceof checks are always false.
 */
public interface RealmObjectProxy {

    /**
     * Attaches the proxy to its Realm before the model's constructor sets fields.
     */
    void realm$injectObjectContext();
}
