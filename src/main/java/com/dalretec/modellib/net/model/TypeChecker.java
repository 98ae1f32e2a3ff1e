package com.dalretec.modellib.net.model;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Tells ApiClient how a reply's data is to be read for a given result type.
 */
public class TypeChecker {

    /**
     * Maps are read with their full generic type, so that their values keep their types.
     */
    public static boolean isRawResponseType(Class clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    /**
     * A type with a "data" field of its own is read from the reply's root, not from its "data".
     */
    public static boolean isRootDataType(Class clazz) {
        for (Field field : clazz.getFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if ("data".equals(name != null ? name.value() : field.getName())) {
                return true;
            }
        }
        return false;
    }
}
