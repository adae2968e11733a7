package com.dalbeza.chalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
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

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    static Intent started(MnA menu) {
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void rateRowShowsDialogWhoseYesOpensStoreListing() throws Exception {
        MnA menu = openMenu();
        touch(menu.optionOneLayout, MotionEvent.ACTION_DOWN);
        assertEquals(menu.normalSize, menu.optionOneTitle.getTextSize() / menu.getResources().getDisplayMetrics().scaledDensity, 0.01);
        touch(menu.optionOneLayout, MotionEvent.ACTION_UP);
        assertEquals(menu.pressedSize, menu.optionOneTitle.getTextSize() / menu.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertTrue(menu.dialog.isShowing());
        menu.dialog.findViewById(R.id.exit_no).performClick();
        assertFalse(menu.dialog.isShowing());
        assertEquals(null, started(menu));
        press(menu.optionOneLayout);
        menu.dialog.findViewById(R.id.exit_yes).performClick();
        assertFalse(menu.dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalbeza.chalisasangrah",
                started(menu).getDataString());
    }

    @Test
    public void otherRowsShareMailAndOpenPages() throws Exception {
        MnA menu = openMenu();
        press(menu.optionTwoLayout);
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
