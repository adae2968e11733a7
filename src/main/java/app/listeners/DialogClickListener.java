/*
 * Handles a click on a dialog owned by an MnA activity, doing one of three actions picked by kind:
 * dismissing the dialog, dismissing it and opening the app's store listing, or calling
 * MnA.performBackPressedFromView and then applying a screen transition. Every failure is caught
 * and logged under the tag MnA, so a click never throws out of onClick.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.dalbeza.chalisasangrah.MnA;

import compat.ActivityCompatHelper;

// Handles dialog actions: dismiss, open store page, and open next screen
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MnA activity;

    public DialogClickListener(MnA activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:  // Dismiss dialog
                try {
                    activity.dialog.dismiss();
                    break;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    break;
                }

            case 1:  // Open store page
                // If dismiss throws, the outer catch logs it and the store page is not opened. A
                // failure to start the view activity, for example when nothing handles the URI, is
                // logged by the inner catch after the dialog is already gone.
                try {
                    activity.dialog.dismiss();
                    try {
                        String shareLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(shareLink));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("MnA", String.valueOf(e));
                    }
                    break;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    break;
                }

            default:  // Open next screen with a transition
                try {
                    MnA.performBackPressedFromView(activity);

                    // The transition is applied only after performBackPressedFromView returns. API
                    // 34 and up use the helper, and older versions pass two fixed animation
                    // resource IDs to overridePendingTransition.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityCompatHelper.overrideTransition(activity);
                    } else {
                        activity.overridePendingTransition(2130772020, 2130772023);
                    }
                    break;
                } catch (Exception e) {
                    Log.e("MnA", String.valueOf(e));
                    break;
                }
        }
    }
}
