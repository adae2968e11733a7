// Stand-in for androidx.collection SparseArrayCompat (not served as a jar here): only the members this app's fragments use.
package androidx.collection;

public class SparseArrayCompat {
    /** Number of entries in use at the start of mValues. */
    public int mSize;
    public Object[] mValues = new Object[16];
}
