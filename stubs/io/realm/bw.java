package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for Realm (Realm has no JVM build): an object store under the short names the app
 * calls. Each configuration's data lives in memory for the life of the process.
 */
public class bw implements Closeable {

    /** Realm.Transaction */
    public interface b_2 {
        void a(bw realm);
    }

    private static final Map<String, RealmStore> stores = new HashMap<>();
    private static String baseDir;
    private static cf defaultConfig;

    private final RealmStore store;
    private boolean closed;

    private bw(RealmStore store) {
        this.store = store;
    }

    /** Realm.init */
    public static synchronized void a(Context context) {
        baseDir = context.getFilesDir().getAbsolutePath();
    }

    /** Realm.setDefaultConfiguration */
    public static synchronized void d(cf config) {
        defaultConfig = config;
    }

    /** Realm.getDefaultInstance */
    public static bw C() {
        if (defaultConfig == null) {
            throw new IllegalStateException("Call Realm.init(Context) and set a default configuration first");
        }
        return c(defaultConfig);
    }

    /** Realm.getInstance */
    public static synchronized bw c(cf config) {
        if (baseDir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before opening a Realm");
        }
        String key = config.inMemory ? "memory:" + config.name : baseDir + "/" + config.name;
        RealmStore store = stores.get(key);
        if (store == null) {
            store = new RealmStore(config.version);
            stores.put(key, store);
        } else if (store.version < config.version) {
            if (config.migration == null) {
                throw new IllegalStateException("Migration is required for " + config.name);
            }
            config.migration.a(new ad(store), store.version, config.version);
            store.version = config.version;
        }
        return new bw(store);
    }

    private RealmStore open() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
        return store;
    }

    /** where */
    public <E extends cr> RealmQuery<E> b(Class<E> clazz) {
        return new RealmQuery<>(open().of(clazz));
    }

    /** executeTransaction */
    public void b(b_2 transaction) {
        // Changes made before an exception are kept because nothing is rolled back, unlike Realm's
        // executeTransaction, which cancels the transaction.
        synchronized (open()) {
            transaction.a(this);
        }
    }

    /** executeTransaction, second entry point: runs at once as well */
    public void a(b_2 transaction) {
        b(transaction);
    }

    /** copyToRealm */
    public <E extends cr> E b(E model) {
        return RealmStore.copy(model, open(), new IdentityHashMap<>());
    }

    /** insertOrUpdate: replaces the stored object with the same primary key */
    public <E extends cr> void a(E model) {
        b(model);
    }

    /** copyFromRealm */
    public <E extends cr> E c(E model) {
        open();
        return RealmStore.copy(model, null, new IdentityHashMap<>());
    }

    /** delete(Class) */
    public <E extends cr> void c(Class<E> clazz) {
        for (cr object : open().of(clazz).toArray(new cr[0])) {
            store.remove(object);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
