// Stand-in for androidx.lifecycle Observer (not served as a jar here): only the members this app's lifecycle fragments use.
package androidx.lifecycle;

public interface Observer {
    /** Receives a new value. */
    void onChanged(Object value);
}
