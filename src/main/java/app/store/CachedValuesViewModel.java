package app.store;

import androidx.lifecycle.Q_2;

import utils.SizedObjectPool;

import collection.ObjectArrayList;

public class CachedValuesViewModel extends Q_2 {
    /**
     * Static, so one pool of size 25 is shared by every instance.
     */
    public static final SizedObjectPool sharedPool = new SizedObjectPool(25);
    public final ObjectArrayList mCachedValues = new ObjectArrayList();

    @Override // androidx.lifecycle.Q_2
    public final void b() {
        ObjectArrayList cachedValues = this.mCachedValues;
        int size = cachedValues.size;
        if (size > 0) {
            // no stored entry can be cast to the expected element type
            cachedValues.values[0].getClass();
            throw new ClassCastException();
        }
        // Nulls each slot below size so entries can be collected, then resets size to 0; a list
        // that is already empty skips straight to the reset.
        Object[] values = cachedValues.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        cachedValues.size = 0;
    }
}
