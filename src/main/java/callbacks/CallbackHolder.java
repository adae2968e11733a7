/*
 * Wraps a single owner object, fixed at construction, that grid taps can reach.
 */
package callbacks;

// Holds the owner of the grid's taps: ChalisaViewHolder reads it through ChalisaAdapter.bridge.
public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
