// Stand-in for an obfuscated androidx.appcompat class (a spinner's drop-down popup): only the members this app calls.
package l;

public class E0_2 {
    /** The drop-down list, or null while the popup is not built. */
    public t0_2 c;
}
