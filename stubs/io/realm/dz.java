package io.realm;

/**
 * Stand-in for the Realm proxy interface of ChatRequest_Guardian (Realm has no JVM build).
 */
public interface dz {
    int a();

    void a(int angel);

    void a(String button);

    void b(int guardScore);

    void b(String description);

    String bi_();

    int w_();

    String x_();
}
