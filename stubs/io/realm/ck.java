package io.realm;

/**
 * Stand-in for RealmMigration (Realm has no JVM build).
 */
public interface ck {
    void a(ad realm, long oldVersion, long newVersion);
}
