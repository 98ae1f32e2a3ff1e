package io.realm;

/**
 * Stand-in for DynamicRealm (Realm has no JVM build): the store as a migration sees it.
 */
public class ad {

    private final RealmStore store;

    ad(RealmStore store) {
        this.store = store;
    }

    /** getSchema */
    public cv z() {
        return store.schema;
    }
}
