/*
 * Stores the position of a newly selected tab in a static MPA field, so the choice is kept on the
 * class rather than on this listener. The kind, set once at construction, decides which field
 * receives it.
 */
package app.listeners;

import com.dalbeza.chalisasangrah.MPA;

import com.google.android.material.tabs.TabLayout;

public final class SettingsCallback implements TabLayout.OnTabSelectedListener {
    /**
     * A kind of 0 selects homeTabPosition, and any other value, negatives included, selects
     * lockTabPosition.
     */
    public final int kind;

    public SettingsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // kind 0 stores the selected position in homeTabPosition (0 to 2); any other kind stores
        // it in lockTabPosition (0 or 1). Any other position leaves the field unchanged.
        switch (kind) {
            case 0:
                switch (tab.getPosition()) {
                    case 0:
                        MPA.homeTabPosition = 0;
                        break;
                    case 1:
                        MPA.homeTabPosition = 1;
                        break;
                    case 2:
                        MPA.homeTabPosition = 2;
                        break;
                }
                break;

            default:
                switch (tab.getPosition()) {
                    case 0:
                        MPA.lockTabPosition = 0;
                        break;
                    case 1:
                        MPA.lockTabPosition = 1;
                        break;
                }
                break;
        }
    }
}
