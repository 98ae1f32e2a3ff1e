package io.realm;

/**
 * Stand-in for the Realm proxy interface of ButtonInfo (Realm has no JVM build).
 */
public interface du {
    String a();

    void a(String text);

    void b(String tag);

    String bg_();

    void c(String textColor);

    void d(String backgroundColor);

    String q_();

    String r_();
}
