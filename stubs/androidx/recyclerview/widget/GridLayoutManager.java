// Stand-in for androidx GridLayoutManager (not served as a jar here): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays a RecyclerView's items out in spanCount columns. */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
