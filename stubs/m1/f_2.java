// Stand-in for an obfuscated Material class (TabLayout.Tab): only the members this app calls.
package m1;

public class f_2 {
    /** The tab's position in its layout. */
    public int d;

    public f_2(int position) {
        this.d = position;
    }
}
