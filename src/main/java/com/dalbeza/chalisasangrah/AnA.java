/*
 * Shows an error message passed in the launching intent's "error" extra and handles back
 * navigation across several platform levels. onCreate applies a theme and edge-to-edge inset
 * handling on SDK 36 and above, installs a process-wide crash handler, then fills the text view.
 * Up to SDK 34, back presses take the legacy onBackPressed path: the default back runs, then
 * either a compat finish or a left-to-right transition. From SDK 35, a BackCallback registered
 * with the dispatcher takes over, and it can reach the default handling through
 * performBackPressed.
 */
package com.dalbeza.chalisasangrah;

import compat.ActivityCompatHelper;

import androidx.core.view.WindowCompat;

import app.listeners.BackCallback;
import app.listeners.BackCallbackHelper;
import app.listeners.CrashReportHandler;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.core.view.ViewCompat;

import utils.Helper;

public class AnA extends Activity {

    // Lets other classes run the default back handling of this activity
    public static void performBackPressed(AnA activity) {
        activity.superBackPressed();
    }

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window and content
        // view are created.
        if (Build.VERSION.SDK_INT >= 36) {
            setTheme(R.style.Theme_Chalisasangrah);
        }
        super.onCreate(savedInstanceState);
        // The default handler applies to every thread in the process, so the handler installed
        // most recently stays in effect.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(AnA.this));
        setContentView(R.layout.activity_error);
        if (Build.VERSION.SDK_INT >= 36) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            View v = findViewById(R.id.error_view);
            v.requestLayout();
            ViewCompat.setOnApplyWindowInsetsListener(v, new Helper(8));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityCompatHelper.prepareActivity(AnA.this);
        }
        TextView tvError = findViewById(R.id.error);
        // A missing extra gives null, which TextView shows as empty text.
        tvError.setText(getIntent().getStringExtra("error"));
        // back button event
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            OnBackInvokedDispatcher dispatcher = getOnBackInvokedDispatcher();
            BackCallback callback = new BackCallback(this, 2);
            BackCallbackHelper.registerBackCallbackC(dispatcher, callback);
        }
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
        super.onDestroy();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onBackPressed() {
        // Above SDK 34 this override does nothing, and the dispatcher callback registered in
        // onCreate handles back from SDK 35.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            super.onBackPressed();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityCompatHelper.finishActivityB(this);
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
