package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RealmQuery (Realm has no JVM build): filters the objects of one class.
 */
public class RealmQuery<E> {

    private final List<cr> rows;

    RealmQuery(List<cr> rows) {
        this.rows = new ArrayList<>(rows);
    }

    /** equalTo */
    public RealmQuery<E> a(String field, String value) {
        rows.removeIf(row -> !java.util.Objects.equals(value,
                RealmStore.read(row, RealmStore.field(row.getClass(), field))));
        return this;
    }

    /** findFirst */
    @SuppressWarnings("unchecked")
    public E o() {
        return rows.isEmpty() ? null : (E) rows.get(0);
    }

    /** findAll */
    @SuppressWarnings("unchecked")
    public cu<E> h() {
        cu<E> results = new cu<>();
        for (cr row : rows) {
            results.add((E) row);
        }
        return results;
    }
}
