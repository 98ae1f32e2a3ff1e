package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for RealmSchema (Realm has no JVM build): the stored classes by name.
 */
public class cv {

    private final Map<String, ct> classes = new HashMap<>();

    /** create */
    public ct b(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        ct schema = new ct(className);
        classes.put(className, schema);
        return schema;
    }

    /** get: a model class the store holds is known by its name */
    public ct a(String className) {
        return classes.computeIfAbsent(className, ct::new);
    }
}
