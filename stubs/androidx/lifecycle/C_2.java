// Stand-in for an obfuscated androidx.lifecycle interface (Observer): only the members this app's lifecycle fragments use.
package androidx.lifecycle;

public interface C_2 {
    /** Receives a new value. */
    void a(Object value);
}
