package io.realm;

/**
 * Stand-in for RealmObject (Realm has no JVM build): the base of the stored models.
 */
public abstract class cr {

    transient RealmStore realmStore;

    /** deleteFromRealm */
    public void X() {
        if (realmStore == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed");
        }
        realmStore.remove(this);
    }
}
