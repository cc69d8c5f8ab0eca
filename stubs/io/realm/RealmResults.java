// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * Objects found by a query: the stored (managed) objects themselves, in the order they were first
 * stored. Unlike Realm's results it is a snapshot and does not follow later changes.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final Class<E> clazz;

    RealmResults(Class<E> clazz, Collection<E> objects) {
        super(objects);
        this.clazz = clazz;
    }

    /**
     * Returns new results ordered by the named field; objects with equal values keep their order.
     * Null values count as smaller than any other value.
     *
     * @throws IllegalArgumentException if the model has no stored field of that name
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<E> comparator = Comparator.comparing(
                object -> (Comparable) RealmStore.get(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        if (sortOrder == Sort.DESCENDING) {
            comparator = comparator.reversed();
        }
        RealmResults<E> sorted = new RealmResults<>(clazz, this);
        sorted.sort(comparator);
        return sorted;
    }
}
