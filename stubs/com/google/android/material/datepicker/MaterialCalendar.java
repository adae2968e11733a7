// Stand-in for Material MaterialCalendar (the calendar with day/year modes; not served as a jar here): only the members this app calls.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    /** The calendar's selector mode: 1 day, 2 year. */
    public int calendarSelector;

    /**
     * Only stores the mode, while the library's also switches the shown view.
     */
    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
