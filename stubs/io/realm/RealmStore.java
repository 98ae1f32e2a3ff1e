package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's storage engine (Realm has no JVM build): the objects of one configuration,
 * kept in memory for the life of the process, with deep copies in and out.
 */
final class RealmStore {

    /**
     * Objects live only in this map, so nothing outlives the process, unlike Realm, which writes
     * them to a file.
     */
    final Map<Class<?>, List<cr>> objects = new LinkedHashMap<>();
    final cv schema = new cv();
    long version;

    RealmStore(long version) {
        this.version = version;
    }

    List<cr> of(Class<?> clazz) {
        return objects.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void remove(cr object) {
        List<cr> list = objects.get(object.getClass());
        if (list != null) {
            list.removeIf(o -> o == object);
        }
        object.realmStore = null;
    }

    /** Copies the object graph; with a store, every model in the copy is kept by that store. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value, RealmStore into, IdentityHashMap<Object, Object> seen) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum || value instanceof Class) {
            return value;
        }
        Object done = seen.get(value);
        if (done != null) {
            return (T) done;
        }
        try {
            if (value instanceof List) {
                List<Object> list = value instanceof ci ? new ci<>() : new ArrayList<>();
                seen.put(value, list);
                if (list instanceof ci) {
                    ((ci<Object>) list).realmStore = into;
                }
                for (Object item : (List<Object>) value) {
                    list.add(copy(item, into, seen));
                }
                return (T) list;
            }
            if (value instanceof Map) {
                Map<Object, Object> map = new LinkedHashMap<>();
                seen.put(value, map);
                for (Map.Entry<Object, Object> e : ((Map<Object, Object>) value).entrySet()) {
                    map.put(e.getKey(), copy(e.getValue(), into, seen));
                }
                return (T) map;
            }
            if (value.getClass().getName().startsWith("java.")) {
                return value;
            }
            Object copy = value.getClass().getDeclaredConstructor().newInstance();
            seen.put(value, copy);
            for (Class<?> c = value.getClass(); c != null && c != cr.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, copy(field.get(value), into, seen));
                }
            }
            if (copy instanceof cr && into != null) {
                ((cr) copy).realmStore = into;
                into.insert((cr) copy);
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + value.getClass().getName(), e);
        }
    }

    private void insert(cr object) {
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = read(object, key);
            for (cr other : new ArrayList<>(of(object.getClass()))) {
                // A null key never matches, so several objects with null keys can be stored, where
                // Realm treats null as one key value. A matching key replaces the stored object,
                // while Realm's copyToRealm throws on a duplicate key instead.
                if (id != null && id.equals(read(other, key))) {
                    remove(other);
                }
            }
        }
        of(object.getClass()).add(object);
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != cr.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.realm.annotations.e.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Object read(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != cr.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }
}
