// Stand-in for androidx RecyclerView (not served as a jar here): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridLayout;

/**
 * Shows one item view per adapter position as its direct children, laid out in the columns of its
 * layout manager. Every item gets its own holder; nothing is recycled. Items that do not fit are
 * scrolled into view by dragging vertically.
 */
public class RecyclerView extends GridLayout {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    /** Height of all rows, of which the view shows what fits and scrolls the rest. */
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, top + contentHeight);
    }

    /** A vertical drag past the touch slop is taken from the item under the finger. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    /** Scrolls by the finger's movement, between the first row and the last. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no fling, so scrolling stops when the finger lifts, unlike androidx.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int range = Math.max(0, contentHeight - getHeight());
            scrollTo(0, Math.max(0, Math.min(range, getScrollY() + (int) (lastY - event.getY()))));
        }
        lastY = event.getY();
        return true;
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

    /**
     * An adapter notifies only the view it was last set on, while androidx notifies every
     * RecyclerView it is attached to.
     */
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
            // A holder dropped by a rebuild keeps its old position here, while androidx gives
            // NO_POSITION once a holder is recycled or its data is invalidated.
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
