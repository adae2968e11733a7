/*
 * Collects every screen transition applied through overrideActivityTransition, which exists only
 * from API 34. Each public method fixes one enter and exit animation pair for either opening or
 * closing. InterstitialCallback shows the calling pattern: it calls here only when SDK_INT >= 34.
 * The per-screen parameter types only limit which activity may be passed, since each body works
 * for any Activity.
 */
package compat;

import android.app.Activity;

import com.dalbeza.chalisasangrah.ALA;
import com.dalbeza.chalisasangrah.ALA2;
import com.dalbeza.chalisasangrah.AnA;
import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.MnA;
import com.dalbeza.chalisasangrah.R;

// ---------------------------------------------------------------------------
// API 34+ screen transitions (Activity.overrideActivityTransition), each with
// the animations that its call site's pre-34 branch gives to
// overridePendingTransition. slide_in_right/slide_out_left stand for the open
// pair 0x7f010036/0x7f010035, slide_in_left/slide_out_right for the close pair
// 0x7f010034/0x7f010037.
// ---------------------------------------------------------------------------

public final class ActivityCompatHelper {
    /**
     * OPEN pairs apply when this activity starts another: enter animates the incoming screen and
     * exit the outgoing one.
     */
    private static void open(Activity activity, int enter, int exit) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enter, exit);
    }

    /**
     * CLOSE pairs apply when this activity finishes: enter animates the screen being returned to
     * and exit the one leaving.
     */
    private static void close(Activity activity, int enter, int exit) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enter, exit);
    }

    /**
     * The forward slide: the new screen comes in from the right while the current one leaves to
     * the left. applySecondOpenTransition and prepareActivity use the same pair.
     */
    public static void applyOpenTransition(Activity activity) {
        open(activity, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void applySecondOpenTransition(ALA2 activity) {
        open(activity, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void prepareActivity(AnA activity) {
        open(activity, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * A fade pair, also used by overrideMenuTransition and overrideListTransition.
     */
    public static void prepareActivityB(MnA activity) {
        open(activity, R.anim.fade_in, R.anim.fade_out);
    }

    public static void overrideMenuTransition(Activity activity) {
        open(activity, R.anim.fade_in, R.anim.fade_out);
    }

    public static void overrideListTransition(MPA activity) {
        open(activity, R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The reverse of the forward slide, used when going back. applySecondCloseTransition and
     * overrideTransition share it.
     */
    public static void applyCloseTransition(Activity activity) {
        close(activity, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void applySecondCloseTransition(ALA2 activity) {
        close(activity, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void overrideTransition(MnA activity) {
        close(activity, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The lefttoright pair, shared with finishActivityB and the AnA and MnA close methods below.
     */
    public static void finishActivity(MnA activity) {
        close(activity, R.anim.lefttoright_in, R.anim.lefttoright_out);
    }

    public static void finishActivityB(AnA activity) {
        close(activity, R.anim.lefttoright_in, R.anim.lefttoright_out);
    }

    public static void applyAnACloseTransition(AnA activity) {
        close(activity, R.anim.lefttoright_in, R.anim.lefttoright_out);
    }

    public static void applyMnACloseTransition(MnA activity) {
        close(activity, R.anim.lefttoright_in, R.anim.lefttoright_out);
    }

    /**
     * ALA and ALA2 close with anim_end and anim_exit, while MPA's close pair below is used by no
     * other screen.
     */
    public static void applyAlaCloseTransition(ALA activity) {
        close(activity, R.anim.anim_end, R.anim.anim_exit);
    }

    public static void applyAla2CloseTransition(ALA2 activity) {
        close(activity, R.anim.anim_end, R.anim.anim_exit);
    }

    public static void applyMpaCloseTransition(MPA activity) {
        close(activity, R.anim.add_first_act_enter, R.anim.activity_out);
    }
}
