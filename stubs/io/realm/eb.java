package io.realm;

/**
 * Stand-in for the Realm proxy interface of ChatRequest_SendMsg_Button (Realm has no JVM build).
 */
public interface eb {
    String A_();

    String a();

    void a(String text);

    void b(String tag);
}
