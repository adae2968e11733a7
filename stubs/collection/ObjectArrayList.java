// Stand-in for a renamed androidx.collection class (an object list): only the members this app's fragments use.
package collection;

public class ObjectArrayList {
    /** Number of entries in use at the start of values. */
    public int size;
    public Object[] values = new Object[16];
}
