// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

import java.util.ArrayList;

/**
 * List field of a model. A plain ArrayList, so Gson can create and fill it; storing an object
 * stores a new list holding stored copies of the elements.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
