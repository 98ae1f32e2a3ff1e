package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for RealmList (Realm has no JVM build): a list that a store may hold.
 */
public class ci<E> extends ArrayList<E> {

    transient RealmStore realmStore;

    /** deleteAllFromRealm */
    public void l() {
        for (E item : this) {
            if (item instanceof cr && ((cr) item).realmStore != null) {
                ((cr) item).realmStore.remove((cr) item);
            }
        }
        clear();
    }
}
