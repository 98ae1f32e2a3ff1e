package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for RealmObjectSchema (Realm has no JVM build): one stored class and its fields.
 */
public class ct {

    final String className;
    final Map<String, Object> fields = new LinkedHashMap<>();

    ct(String className) {
        this.className = className;
    }

    private ct add(String name, Object type) {
        if (fields.containsKey(name)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + name);
        }
        fields.put(name, type);
        return this;
    }

    /** addField */
    public ct a(String name, Class<?> type, FieldAttribute... attributes) {
        return add(name, type);
    }

    /** addRealmListField of values */
    public ct a(String name, Class<?> type) {
        return add(name, "list of " + type.getSimpleName());
    }

    /** addRealmObjectField */
    public ct a(String name, ct type) {
        return add(name, type);
    }

    /** addRealmListField of objects */
    public ct b(String name, ct type) {
        return add(name, "list of " + type.className);
    }
}
