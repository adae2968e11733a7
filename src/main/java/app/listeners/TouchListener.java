/*
 * Gives the six MnA option rows a press-and-release effect and runs each row's action on release.
 * For a ListPopupWindow target it schedules or cancels the popup's resize task instead. For kinds
 * 0 to 5, ACTION_DOWN switches the row to the smaller icon, normalSize text and
 * background_box_two. ACTION_UP switches it to the larger icon, pressedSize text and
 * background_box, then runs the action. Any other action returns false without touching the row,
 * so a cancelled gesture keeps the DOWN styling. An exception inside a row's try is logged under
 * MnA, and the event is reported as unhandled.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dalbeza.chalisasangrah.MnA;
import com.dalbeza.chalisasangrah.R;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

// ---------------------------------------------------------------------------
// App-level View.OnTouchListener implementation.
// Kinds 0-5 give press feedback for the MnA option buttons; the default kind
// handles touches on a ListPopupWindow's popup.
// ---------------------------------------------------------------------------

public final class TouchListener implements View.OnTouchListener {
    /**
     * Selects the behavior: 0 to 5 map to the six MnA option rows, and any other value treats
     * target as a ListPopupWindow.
     */
    public final int kind;
    /**
     * Must be an MnA for kinds 0 to 5 and a ListPopupWindow otherwise. The casts in onTouch sit
     * outside the try blocks, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Cases 0 to 5 differ only in which option row's fields they use and in the action run on
        // release.
        switch (kind) {
            case 0: {
                MnA activity = (MnA) target;
                try {
                    // Returning true on ACTION_DOWN claims the gesture, which is what lets this
                    // listener receive the matching ACTION_UP.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.optionOneTitle.setTextSize(activity.normalSize);
                        activity.optionOneIcon.setLayoutParams(activity.smallIconParams);
                        activity.optionOneLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box_two));
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.optionOneTitle.setTextSize(activity.pressedSize);
                        activity.optionOneIcon.setLayoutParams(activity.largeIconParams);
                        activity.optionOneLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box));
                        // The action runs after the row styling is switched back, so
                        // MnA.showExitDialog is called with the row already in its released state.
                        MnA.showExitDialog(activity);
                        return true;
                    }
                    // Moves, cancels and other actions return false and leave the styling as the
                    // last DOWN or UP set it.
                    return false;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    return false;
                }
            }
            case 1: {
                MnA activity = (MnA) target;
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.optionTwoTitle.setTextSize(activity.normalSize);
                        activity.optionTwoIcon.setLayoutParams(activity.smallIconParams);
                        activity.optionTwoLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box_two));
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.optionTwoTitle.setTextSize(activity.pressedSize);
                        activity.optionTwoIcon.setLayoutParams(activity.largeIconParams);
                        activity.optionTwoLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box));
                        // Option two runs MnA.shareApp on release.
                        MnA.shareApp(activity);
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    return false;
                }
            }
            case 2: {
                MnA activity = (MnA) target;
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.optionThreeTitle.setTextSize(activity.normalSize);
                        activity.optionThreeIcon.setLayoutParams(activity.smallIconParams);
                        activity.optionThreeLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box_two));
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.optionThreeTitle.setTextSize(activity.pressedSize);
                        activity.optionThreeIcon.setLayoutParams(activity.largeIconParams);
                        activity.optionThreeLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box));
                        // Option three runs MnA.sendFeedbackEmail on release.
                        MnA.sendFeedbackEmail(activity);
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    return false;
                }
            }
            case 3: {
                MnA activity = (MnA) target;
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.optionFourTitle.setTextSize(activity.normalSize);
                        activity.optionFourIcon.setLayoutParams(activity.smallIconParams);
                        activity.optionFourLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box_two));
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.optionFourTitle.setTextSize(activity.pressedSize);
                        activity.optionFourIcon.setLayoutParams(activity.largeIconParams);
                        activity.optionFourLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box));
                        // The inner try catches a failed startActivity, such as no app being able
                        // to open the link, before it reaches the outer handler. The failure is
                        // logged, and the release still returns true.
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                        } catch (Exception e) {
                            Log.e("MnA", String.valueOf(e));
                        }
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    return false;
                }
            }
            case 4: {
                MnA activity = (MnA) target;
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.optionFiveTitle.setTextSize(activity.normalSize);
                        activity.optionFiveIcon.setLayoutParams(activity.smallIconParams);
                        activity.optionFiveLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box_two));
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.optionFiveTitle.setTextSize(activity.pressedSize);
                        activity.optionFiveIcon.setLayoutParams(activity.largeIconParams);
                        activity.optionFiveLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box));
                        // This follows the same pattern as option four: the VIEW intent is started
                        // in its own try, so a missing handler is logged and the release still
                        // counts as handled.
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://developer.example/p/privacy-policy.html")));
                        } catch (Exception e) {
                            Log.e("MnA", String.valueOf(e));
                        }
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    return false;
                }
            }
            case 5: {
                MnA activity = (MnA) target;
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.optionSixTitle.setTextSize(activity.normalSize);
                        activity.optionSixIcon.setLayoutParams(activity.smallIconParams);
                        activity.optionSixLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box_two));
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.optionSixTitle.setTextSize(activity.pressedSize);
                        activity.optionSixIcon.setLayoutParams(activity.largeIconParams);
                        activity.optionSixLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_box));
                        // Option six runs MnA.openAppSettings on release.
                        MnA.openAppSettings(activity);
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    return false;
                }
            }
            default: {
                // This cast sits outside any try, so a target that is not a ListPopupWindow throws
                // here.
                ListPopupWindow popupWindow = (ListPopupWindow) target;
                // removeCallbacks matches by instance, so the post and the removal must use this
                // same mResizePopupRunnable object.
                ListPopupWindow.ResizePopupRunnable resizeTask = popupWindow.mResizePopupRunnable;
                Handler handler = popupWindow.mHandler;
                int action = event.getAction();
                // Coordinates are relative to the touched view and are truncated toward zero, so x
                // = 299.9 counts as 299.
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (action == MotionEvent.ACTION_DOWN) {
                    PopupWindow popup = popupWindow.mPopup;
                    // A press inside the showing popup schedules the task
                    if (popup != null && popup.isShowing() && x >= 0 && x < popupWindow.mPopup.getWidth() && y >= 0 && y < popupWindow.mPopup.getHeight()) {
                        // This is reached only for a press inside [0, width) by [0, height) of a
                        // showing popup. With a 300x400 popup, a press at (120, 50) posts the
                        // task, while (310, 50) fails x < 300 and posts nothing.
                        handler.postDelayed(resizeTask, 250L);
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    // Any release cancels the pending task, so the task runs only when a press
                    // inside the popup lasts longer than 250 ms. The removal does nothing when no
                    // task was posted.
                    handler.removeCallbacks(resizeTask);
                }
                // Returning false for DOWN and UP alike leaves the event to the view's own touch
                // handling.
                return false;
            }
        }
    }
}
