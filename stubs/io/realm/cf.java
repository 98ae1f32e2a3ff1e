package io.realm;

/**
 * Stand-in for RealmConfiguration (Realm has no JVM build).
 */
public class cf {

    final String name;
    final long version;
    final ck migration;
    final boolean inMemory;

    private cf(a_2 builder) {
        name = builder.name;
        version = builder.version;
        migration = builder.migration;
        inMemory = builder.inMemory;
    }

    /** RealmConfiguration.Builder */
    public static class a_2 {
        private String name = "default.realm";
        private long version;
        private ck migration;
        private boolean inMemory;

        /** name */
        public a_2 a(String name) {
            this.name = name;
            return this;
        }

        /** schemaVersion */
        public a_2 a(long version) {
            this.version = version;
            return this;
        }

        /** migration */
        public a_2 a(ck migration) {
            this.migration = migration;
            return this;
        }

        /** inMemory */
        public a_2 b() {
            // Such a store lasts for the whole process, whereas Realm drops an in-memory Realm
            // once its last instance is closed.
            inMemory = true;
            return this;
        }

        /** build */
        public cf e() {
            return new cf(this);
        }
    }
}
