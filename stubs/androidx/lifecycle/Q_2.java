// Stand-in for an obfuscated androidx.lifecycle class (ViewModel): only the members this app's lifecycle fragments use.
package androidx.lifecycle;

public abstract class Q_2 {
    /** Called when the model is cleared; subclasses release what they hold. */
    public void b() {
    }
}
