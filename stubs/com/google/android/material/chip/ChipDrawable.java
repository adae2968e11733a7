// Stand-in for Material ChipDrawable (not served as a jar here): only the members this app calls.
package com.google.android.material.chip;

public class ChipDrawable {
    /**
     * Nothing sets this here, unlike the library's setCloseIconVisible.
     */
    boolean closeIconVisible;
    /** Spoken for the close icon; null lets the chip build one from its text. */
    CharSequence closeIconContentDescription;

    public boolean isCloseIconVisible() {
        return closeIconVisible;
    }
}
