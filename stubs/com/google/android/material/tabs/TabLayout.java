// Stand-in for Material TabLayout (not served as a jar here): only the members this app calls.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of tabs made from the TabItem children of its layout. The first tab starts selected; a
 * click selects a tab and tells every listener when the selection changes.
 */
public class TabLayout extends LinearLayout {
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    /**
     * Extends LinearLayout here, while the library's TabLayout is a HorizontalScrollView.
     */
    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TabItem item) {
                TextView tab = new TextView(getContext());
                tab.setText(item.text);
                tab.setGravity(Gravity.CENTER);
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                tab.setPadding(padding, padding, padding, padding);
                int position = tabs.size();
                tab.setOnClickListener(v -> selectTab(position));
                tabs.add(tab);
                removeViewAt(i);
                addView(tab, i, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        if (!tabs.isEmpty()) {
            selected = 0;
            showSelection();
        }
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void selectTab(int position) {
        if (position == selected) {
            return;
        }
        selected = position;
        showSelection();
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            // A new Tab is made for each event here, while the library passes its stored Tab.
            listener.onTabSelected(new Tab(position));
        }
    }

    private void showSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            tab.setSelected(i == selected);
            tab.setAlpha(i == selected ? 1f : 0.5f);
        }
    }

    /** Told when a tab becomes the selected one. */
    public interface OnTabSelectedListener {
        /**
         * Only onTabSelected here, while the library's listener also has onTabUnselected and
         * onTabReselected.
         */
        void onTabSelected(Tab tab);
    }

    /** One tab of the layout. */
    public static class Tab {
        private final int position;

        Tab(int position) {
            this.position = position;
        }

        /** The tab's position in its layout. */
        public int getPosition() {
            return position;
        }
    }
}
