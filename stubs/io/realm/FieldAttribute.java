package io.realm;

/**
 * Stand-in for Realm's FieldAttribute (Realm has no JVM build).
 */
public enum FieldAttribute {
}
