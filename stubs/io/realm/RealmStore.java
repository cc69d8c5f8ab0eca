// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Not part of Realm's API: it holds the data that Realm's core file would hold.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The objects of one Realm, kept in memory under its configuration name until the process ends.
 * Each model class has a table of managed objects: plain instances of the model class that only
 * the store creates. Fields are read and written by reflection, including private fields of
 * superclasses; static, transient and {@code @Ignore} fields are not stored. All stores share one
 * lock.
 */
final class RealmStore {

    private static final Object LOCK = new Object();
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /**
     * Every managed object, mapped to the store whose table holds it.
     */
    private static final Map<Object, RealmStore> MANAGED = new IdentityHashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    final String name;
    private long schemaVersion;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store for the configuration's name, created empty on first use. Opening it with another
     * schema version drops its objects when the configuration allows that, and fails otherwise.
     */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (LOCK) {
            String name = configuration.getRealmFileName();
            RealmStore store = STORES.get(name);
            if (store == null) {
                store = new RealmStore(name, configuration.getSchemaVersion());
                STORES.put(name, store);
            } else if (store.schemaVersion != configuration.getSchemaVersion()) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new IllegalStateException("Migration is required: " + name + " has schema version "
                            + store.schemaVersion + ", not " + configuration.getSchemaVersion());
                }
                for (List<Object> table : store.tables.values()) {
                    table.forEach(MANAGED::remove);
                }
                store.tables.clear();
                store.schemaVersion = configuration.getSchemaVersion();
            }
            return store;
        }
    }

    /**
     * The store holding the object, or null if the object is not managed.
     */
    static RealmStore storeOf(Object object) {
        synchronized (LOCK) {
            return MANAGED.get(object);
        }
    }

    /**
     * The stored objects of the class that pass the filter, in the order they were first stored.
     */
    @SuppressWarnings("unchecked")
    <E> List<E> find(Class<E> clazz, Predicate<Object> filter) {
        synchronized (LOCK) {
            List<E> found = new ArrayList<>();
            for (Object object : table(clazz)) {
                if (filter.test(object)) {
                    found.add((E) object);
                }
            }
            return found;
        }
    }

    /**
     * Stores the object and what it links to (see Realm.copyToRealmOrUpdate). done maps each
     * object already handled in this call to its stored object, so shared and circular links
     * are stored once.
     */
    @SuppressWarnings("unchecked")
    <E> E copyOrUpdate(E object, Map<Object, Object> done) {
        synchronized (LOCK) {
            if (MANAGED.get(object) == this) {
                return object;
            }
            Object target = done.get(object);
            if (target != null) {
                return (E) target;
            }
            Class<?> clazz = object.getClass();
            List<Object> table = table(clazz);
            Field primaryKey = primaryKey(clazz);
            if (primaryKey != null) {
                Object key = get(primaryKey, object);
                for (Object stored : table) {
                    if (sameValue(get(primaryKey, stored), key)) {
                        target = stored;
                        break;
                    }
                }
            }
            if (target == null) {
                target = newInstance(clazz);
                table.add(target);
                MANAGED.put(target, this);
            }
            done.put(object, target);
            for (Field field : fields(clazz).values()) {
                set(field, target, storedValue(get(field, object), done));
            }
            return (E) target;
        }
    }

    /**
     * An unmanaged deep copy of a stored object (see Realm.copyFromRealm).
     */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object, Map<Object, Object> done) {
        synchronized (LOCK) {
            Object copy = done.get(object);
            if (copy != null) {
                return (E) copy;
            }
            copy = newInstance(object.getClass());
            done.put(object, copy);
            for (Field field : fields(object.getClass()).values()) {
                set(field, copy, detachedValue(get(field, object), done));
            }
            return (E) copy;
        }
    }

    /**
     * The tables and every stored object's field values as they are now (see restore).
     */
    Snapshot snapshot() {
        synchronized (LOCK) {
            Snapshot snapshot = new Snapshot();
            tables.forEach((clazz, table) -> snapshot.tables.put(clazz, new ArrayList<>(table)));
            for (List<Object> table : tables.values()) {
                for (Object stored : table) {
                    Map<Field, Object> values = new HashMap<>();
                    for (Field field : fields(stored.getClass()).values()) {
                        Object value = get(field, stored);
                        if (value instanceof RealmList) {
                            RealmList<Object> list = new RealmList<>();
                            list.addAll((RealmList<?>) value);
                            value = list;
                        }
                        values.put(field, copyPlain(value));
                    }
                    snapshot.values.put(stored, values);
                }
            }
            return snapshot;
        }
    }

    /**
     * Puts the tables and the stored objects' fields back as the snapshot holds them. Objects
     * stored since are no longer managed; objects deleted since are managed again.
     */
    void restore(Snapshot snapshot) {
        synchronized (LOCK) {
            tables.values().forEach(table -> table.forEach(MANAGED::remove));
            tables.clear();
            tables.putAll(snapshot.tables);
            snapshot.values.forEach((stored, values) -> {
                MANAGED.put(stored, this);
                values.forEach((field, value) -> set(field, stored, value));
            });
        }
    }

    static final class Snapshot {
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Map<Object, Map<Field, Object>> values = new IdentityHashMap<>();
    }

    void deleteAll(Class<?> clazz) {
        synchronized (LOCK) {
            List<Object> table = table(clazz);
            Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
            removed.addAll(table);
            table.clear();
            unlink(removed);
        }
    }

    void delete(Object object) {
        synchronized (LOCK) {
            table(object.getClass()).removeIf(stored -> stored == object);
            Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
            removed.add(object);
            unlink(removed);
        }
    }

    /**
     * Forgets the removed objects and, as Realm does, sets links to them to null and drops them
     * from RealmLists of the objects still stored.
     */
    private void unlink(Set<Object> removed) {
        removed.forEach(MANAGED::remove);
        for (List<Object> table : tables.values()) {
            for (Object stored : table) {
                for (Field field : fields(stored.getClass()).values()) {
                    Object value = get(field, stored);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(removed::contains);
                    } else if (value != null && removed.contains(value)) {
                        set(field, stored, null);
                    }
                }
            }
        }
    }

    private List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /**
     * A field value as it is stored: linked objects are stored in turn, RealmLists are copied
     * with their elements stored.
     */
    private Object storedValue(Object value, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyOrUpdate(value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(storedValue(element, done));
            }
            return list;
        }
        return copyPlain(value);
    }

    /**
     * A field value as it is copied out: linked objects and RealmList elements are detached too.
     */
    private static Object detachedValue(Object value, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return detach(value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(detachedValue(element, done));
            }
            return list;
        }
        return copyPlain(value);
    }

    private static Object copyPlain(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /**
     * Whole numbers of any boxed type compare by value, as Realm keeps them all as one integer
     * type; other values compare with equals.
     */
    static boolean sameValue(Object a, Object b) {
        if (isWholeNumber(a) && isWholeNumber(b)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    private static boolean isWholeNumber(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte;
    }

    /**
     * The stored fields of a model class by name, its own and its superclasses' up to RealmObject.
     */
    private static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.putIfAbsent(field.getName(), field);
                }
            }
            return fields;
        });
    }

    /**
     * @throws IllegalArgumentException if the class has no stored field of that name
     */
    static Field field(Class<?> clazz, String fieldName) {
        Field field = fields(clazz).get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new object made with the class's no-argument constructor, which Realm requires of models.
     */
    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName()
                    + ": a model needs a no-argument constructor", e);
        }
    }
}
