/*
 * Shows the six-option menu screen and supplies static actions that its listeners call with the
 * activity: sharing the app, composing a feedback email, opening this app's settings page, showing
 * a non-cancellable exit dialog and running the default back handling. onCreate looks up the
 * option views and precomputes two icon sizes and two text sizes for the touch animation. It then
 * attaches a TouchListener for each option, with indexes 0 to 5, plus a DialogClickListener for
 * the back button. Back navigation uses legacy onBackPressed up to SDK 34 and a dispatcher
 * callback from SDK 35. The exit dialog is kept in a field so onDestroy can dismiss it.
 */
package com.dalbeza.chalisasangrah;

import compat.ActivityCompatHelper;

import androidx.core.view.WindowCompat;

import app.listeners.BackCallback;
import app.listeners.BackCallbackHelper;
import app.listeners.CrashReportHandler;
import app.listeners.DialogClickListener;
import app.listeners.TouchListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.core.view.ViewCompat;

import utils.Helper;

public class MnA extends Activity {

    public ImageView backButton;
    /**
     * The six layouts, icons and titles run in parallel, and option n of each set belongs to the
     * TouchListener given index n minus one.
     */
    public LinearLayout optionOneLayout, optionTwoLayout, optionThreeLayout, optionFourLayout, optionFiveLayout, optionSixLayout;
    public ImageView optionOneIcon, optionTwoIcon, optionThreeIcon, optionFourIcon, optionFiveIcon, optionSixIcon;
    public TextView optionOneTitle, optionTwoTitle, optionThreeTitle, optionFourTitle, optionFiveTitle, optionSixTitle;
    public int largeIconPx;
    public LinearLayout.LayoutParams largeIconParams;
    public int smallIconPx;
    public LinearLayout.LayoutParams smallIconParams;
    /**
     * Dimensions divided by density give dp numbers. For example, 42 px at density 2.625 gives 16.
     */
    public float pressedSize;
    public float normalSize;
    public Dialog dialog;

    @SuppressWarnings("deprecation")
    public static void shareApp(MnA instance) {
        try {
            // The plain-text send goes through a chooser so the user picks the target app, and any
            // exception is only logged.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The message is the activity_name string plus " App", a blank line, and the store
            // page address built from this package name.
            share.putExtra(Intent.EXTRA_TEXT, instance.getString(R.string.activity_name) + " App" + "\n\n" + "https://play.google.com/store/apps/details?id=" + instance.getPackageName()); //LINK
            instance.startActivity(Intent.createChooser(share, "Please, share this to friends..."));
        } catch (Exception e) {
            Log.e("MnA", String.valueOf(e));
        }
    }

    public static void sendFeedbackEmail(MnA instance) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // A bare mailto: data URI limits handlers to email apps, and the recipient travels in
            // EXTRA_EMAIL instead.
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + instance.getString(R.string.activity_name) + " App");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Please write here.....");
            // The inner catch turns a missing handler into a toast. The outer catch takes only
            // NullPointerException, so other runtime exceptions reach the caller.
            try {
                instance.startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(instance,"There are no Email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            Log.e("MnA", String.valueOf(e));
        }
    }

    public static void openAppSettings(MnA instance){
        try {
            Intent i = new Intent();
            // Opens the system details page for this package. The flags start it in its own task,
            // keep it off the back stack once left, and hide it from recents.
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setData(Uri.parse("package:" + instance.getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            instance.startActivity(i);
        } catch (Exception e) {
            Log.e("MnA", String.valueOf(e));
        }
    }

    public static void showExitDialog(MnA instance) {
        try {
            if (Build.VERSION.SDK_INT >= 36) {
                instance.dialog = new Dialog(instance, R.style.ThemeDialog);
            }else {
                instance.dialog = new Dialog(instance, R.style.ThemeDialogMain);
            }
            // A window feature must be requested before content is set, so this precedes
            // setContentView.
            instance.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background lets only the layout's own drawing show.
            instance.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            instance.dialog.setContentView(R.layout.dialog_layout);
            instance.dialog.setTitle("");
            // With both cancel paths off, neither an outside touch nor back closes the dialog.
            // Leaving it goes through the two buttons, whose listeners get index 0 for no and 1
            // for yes.
            instance.dialog.setCanceledOnTouchOutside(false);
            instance.dialog.setCancelable(false);
            // The animation style is written into the window attributes before show so it applies
            // to the opening.
            instance.dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            instance.dialog.show();
            instance.dialog.findViewById(R.id.exit_no).setOnClickListener(new DialogClickListener(instance, 0));
            instance.dialog.findViewById(R.id.exit_yes).setOnClickListener(new DialogClickListener(instance, 1));
        } catch (NullPointerException e) {
            Log.e("MnA", String.valueOf(e));
        }
    }

    // Lets other classes run the default back handling of this activity
    public static void performBackPressed(MnA instance) {
        instance.superBackPressed();
    }

    // Lets other classes run the default back handling of this activity
    public static void performBackPressedFromView(MnA instance) {
        instance.superBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 36) {
            setTheme(R.style.Theme_Chalisasangrah);
        }
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(MnA.this));
        setContentView(R.layout.activity_menu);
        if (Build.VERSION.SDK_INT >= 36) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            View v = findViewById(R.id.option_view);
            v.requestLayout();
            ViewCompat.setOnApplyWindowInsetsListener(v, new Helper(12));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityCompatHelper.prepareActivityB(MnA.this);
        }
        //finding view by Ids TOP
        backButton = findViewById(R.id.back_m);
        optionOneLayout = findViewById(R.id.option_one);
        optionTwoLayout = findViewById(R.id.option_two);
        optionThreeLayout = findViewById(R.id.option_three);
        optionFourLayout = findViewById(R.id.option_four);
        optionFiveLayout = findViewById(R.id.option_five);
        optionSixLayout = findViewById(R.id.option_six);
        optionOneIcon = findViewById(R.id.feedback_icon);
        optionTwoIcon = findViewById(R.id.share_icon);
        optionThreeIcon = findViewById(R.id.more_icon);
        optionFourIcon = findViewById(R.id.policy_icon);
        optionFiveIcon = findViewById(R.id.setting_icon);
        optionSixIcon = findViewById(R.id.exit_icon);
        optionOneTitle = findViewById(R.id.feedback_title);
        optionTwoTitle = findViewById(R.id.share_title);
        optionThreeTitle = findViewById(R.id.more_title);
        optionFourTitle = findViewById(R.id.policy_title);
        optionFiveTitle = findViewById(R.id.setting_title);
        optionSixTitle = findViewById(R.id.exit_title);

        //variable for click animation LEFT (onTouchListener)
        largeIconPx = (int) getResources().getDimension(R.dimen.d70);
        largeIconParams = new LinearLayout.LayoutParams(largeIconPx, largeIconPx);

        //variable for RESET animation RIGHT (onTouchListener)
        smallIconPx = (int) getResources().getDimension(R.dimen.d50);
        smallIconParams = new LinearLayout.LayoutParams(smallIconPx, smallIconPx);

        //variables for click animation Bottom (onTouchListener)
        pressedSize = this.getResources().getDimension(R.dimen.text_sizeL) / this.getResources().getDisplayMetrics().density;
        normalSize = this.getResources().getDimension(R.dimen.text_sizeM) / this.getResources().getDisplayMetrics().density;

        // back button event
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            OnBackInvokedDispatcher dispatcher = getOnBackInvokedDispatcher();
            BackCallback callback = new BackCallback(this, 4);
            BackCallbackHelper.registerBackCallbackE(dispatcher, callback);
        }
        // The on-screen back button is served by DialogClickListener with index 2, unlike the two
        // dialog buttons.
        backButton.setOnClickListener(new DialogClickListener(this, 2));
        optionOneLayout.setOnTouchListener(new TouchListener(this, 0));
        optionTwoLayout.setOnTouchListener(new TouchListener(this, 1));
        optionThreeLayout.setOnTouchListener(new TouchListener(this, 2));
        optionFourLayout.setOnTouchListener(new TouchListener(this, 3));
        optionFiveLayout.setOnTouchListener(new TouchListener(this, 4));
        // Each option gets its own index, and the touch listener uses it to tell the options
        // apart.
        optionSixLayout.setOnTouchListener(new TouchListener(this, 5));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override

    public final void onDestroy() {
        // A dialog still showing would leak its window with this activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onBackPressed() {
        // Same split as the other activities. On SDK 34 a compat finish follows the default back,
        // and earlier versions get the left-to-right transition instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            super.onBackPressed();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityCompatHelper.finishActivity(this);
            } else {
                overridePendingTransition(R.anim.lefttoright_in, R.anim.lefttoright_out);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void superBackPressed() {
        super.onBackPressed();
    }
}
