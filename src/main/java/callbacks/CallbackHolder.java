package callbacks;

// Holds the owner of the grid's taps: ChalisaViewHolder reads it through ChalisaAdapter.bridge.
public final class AdManager {
    public final Object callback;

    public AdManager(Object callback) {
        this.callback = callback;
    }
}
