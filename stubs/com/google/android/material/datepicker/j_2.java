// Stand-in for an obfuscated Material datepicker class (the calendar with day/year modes): only the members this app calls.
package com.google.android.material.datepicker;

public class j_2 {
    /** The calendar's selector mode: 1 day, 2 year. */
    public int e;

    public void h(int mode) {
        e = mode;
    }
}
