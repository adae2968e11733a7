// Stand-in for an obfuscated Material interface (TabLayout's tab-selected listener): only the members this app calls.
package m1;

public interface c_2 {
    /** A tab has become the selected one. */
    void a(f_2 tab);
}
