// Stand-in for androidx.lifecycle ViewModel (not served as a jar here): only the members this app's lifecycle fragments use.
package androidx.lifecycle;

public abstract class ViewModel {
    /** Called when the model is cleared; subclasses release what they hold. */
    public void onCleared() {
    }
}
