package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for RealmResults (Realm has no JVM build).
 */
public class cu<E> extends ArrayList<E> {

    /** first */
    public E e() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found");
        }
        return get(0);
    }
}
