// Stand-in for androidx RecyclerView (not served as a jar here): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

/**
 * Shows one item view per adapter position as its direct children, laid out in the columns of its
 * layout manager. Every item gets its own holder; nothing is recycled.
 */
public class RecyclerView extends GridLayout {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager grid) {
            setColumnCount(grid.getSpanCount());
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addItem(adapter, position);
        }
    }

    private <VH extends ViewHolder> void addItem(Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        ((ViewHolder) holder).position = position;
        adapter.onBindViewHolder(holder, position);
        // Columns share the width equally, as a grid's spans do.
        ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
        GridLayout.LayoutParams params = given instanceof GridLayout.LayoutParams grid ? grid : new GridLayout.LayoutParams();
        params.width = 0;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        addView(holder.itemView, params);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Creates, binds and shows every item again. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position this holder was bound to, or NO_POSITION before binding. */
        public final int getAbsoluteAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
