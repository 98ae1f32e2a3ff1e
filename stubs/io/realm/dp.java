package io.realm;

/**
 * Stand-in for the Realm proxy interface of Album_Photo (Realm has no JVM build).
 */
public interface dp {
    ci l_();

    void a(ci photoList);
}
