// Stand-in for a renamed Material class (ChipDrawable): only the members this app calls.
package app.chip;

public class ChipDrawableHolder {
    public boolean closeIconVisible;
    /** Spoken for the close icon; null lets the chip build one from its text. */
    public CharSequence closeIconContentDescription;
}
