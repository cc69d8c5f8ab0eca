/*
 * Callback that receives a Realm instance to run its work against.
 */
package vn.renlerio.kidsonline.parent.utils;

import io.realm.Realm;

public interface RealmRunable {
    void run(Realm realm);
}
