/*
 * Robolectric tests of the MnA menu screen, which is reached from the main screen's menu option.
 * openMenu, press and started are shared helpers: press scrolls a row into view before tapping it,
 * and started takes the next intent the menu launched, so each check consumes one launch in order.
 * The tests cover the press feedback and the dialog of the rate row, the rows for share, mail,
 * developer page, privacy page and app settings, and both ways of leaving.
 */
package com.dalbeza.chalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

public class MenuTest extends Device {
    static MnA openMenu() throws InterruptedException {
        MA main = startMain();
        click(main, R.id.menu_option);
        return next(main, MnA.class);
    }

    /** Swipes the menu's rows until {@code row} is on screen, then taps it. */
    static void press(View row) throws InterruptedException {
        // The row's grandparent is the view that gets swiped, so every row is expected to sit
        // exactly two levels inside the scrolling container.
        swipeUpTo((View) row.getParent().getParent(), row);
        tap(row);
    }

    static Intent started(MnA menu) {
        // getNextStartedActivity removes the intent it returns, so successive calls give
        // successive launches, and null once none remain.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void rateRowShowsDialogWhoseYesOpensStoreListing() throws Exception {
        MnA menu = openMenu();
        float[] rate = middle(menu.optionOneLayout);
        touch(MotionEvent.ACTION_DOWN, rate);
        // Text size is in px, so dividing by scaledDensity compares it in sp. While held down the
        // title is at normalSize, and after release it is at pressedSize, within 0.01.
        assertEquals(menu.normalSize, menu.optionOneTitle.getTextSize() / menu.getResources().getDisplayMetrics().scaledDensity, 0.01);
        touch(MotionEvent.ACTION_UP, rate);
        assertEquals(menu.pressedSize, menu.optionOneTitle.getTextSize() / menu.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertTrue(menu.dialog.isShowing());
        tap(menu.dialog.findViewById(R.id.exit_no));
        assertFalse(menu.dialog.isShowing());
        // Choosing no closes the dialog and launches nothing, so the later yes is the first launch
        // the test sees.
        assertEquals(null, started(menu));
        press(menu.optionOneLayout);
        tap(menu.dialog.findViewById(R.id.exit_yes));
        assertFalse(menu.dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalbeza.chalisasangrah",
                started(menu).getDataString());
    }

    @Test
    public void otherRowsShareMailAndOpenPages() throws Exception {
        MnA menu = openMenu();
        press(menu.optionTwoLayout);
        // The share and mail rows launch a chooser, so the real intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = started(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.dalbeza.chalisasangrah"));
        press(menu.optionThreeLayout);
        Intent mail = started(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        press(menu.optionFourLayout);
        assertTrue(started(menu).getDataString().contains("/store/apps/developer"));
        press(menu.optionFiveLayout);
        assertTrue(started(menu).getDataString().endsWith("privacy-policy.html"));
        press(menu.optionSixLayout);
        Intent settings = started(menu);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.dalbeza.chalisasangrah", settings.getDataString());
    }

    @Test
    public void backArrowAndBackLeave() throws Exception {
        MnA menu = openMenu();
        click(menu, R.id.back_m);
        assertTrue(menu.isFinishing());
        MnA again = openMenu();
        back(again);
        assertTrue(again.isFinishing());
    }
}
