package app.store;

import androidx.lifecycle.ViewModel;

import utils.Helper;

import androidx.collection.SparseArrayCompat;

public class CachedValuesViewModel extends ViewModel {
    /**
     * Static, so one helper of kind 25 is shared by every instance.
     */
    public static final Helper sharedHelper = new Helper(25);
    public final SparseArrayCompat mCachedValues = new SparseArrayCompat();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseArrayCompat cachedValues = this.mCachedValues;
        int size = cachedValues.mSize;
        if (size > 0) {
            // no stored entry can be cast to the expected element type
            cachedValues.mValues[0].getClass();
            throw new ClassCastException();
        }
        // Nulls each slot below size so entries can be collected, then resets size to 0; a list
        // that is already empty skips straight to the reset.
        Object[] values = cachedValues.mValues;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        cachedValues.mSize = 0;
    }
}
