// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the stored objects of one model class, all of which must hold. Fields are named
 * as in the model class; an unknown name fails when the condition is added.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * A null value matches objects whose field is null.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(object -> RealmStore.sameValue(RealmStore.get(field, object), value));
        return this;
    }

    /**
     * Objects whose field is null match any non-null value.
     */
    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(object -> !RealmStore.sameValue(RealmStore.get(field, object), value));
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(object -> RealmStore.get(field, object) != null);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, realm.store.find(clazz, this::matches));
    }

    /**
     * The first matching object in stored order, or null.
     */
    public E findFirst() {
        List<E> found = realm.store.find(clazz, this::matches);
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(Object object) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(object)) {
                return false;
            }
        }
        return true;
    }
}
