/*
 * Shared logout behaviour for popups. onLogoutClick shows a non-cancelable wait dialog and asks
 * the app's LogoutManager to log out. When that finishes, it dismisses the dialog and closes the
 * activity with those below it in the task. Subclasses only need to call onLogoutClick from a
 * button.
 */
package com.landavia.planetmobile.android.auth;

import android.app.Activity;
import android.view.View;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.di.AppComponent;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.util.DelayedDialog;

abstract class LogoutBase {

    protected final Activity activity;

    private final LogoutManager logoutManager;

    private ThemedProgressDialog waitDialog;

    protected LogoutBase(Activity activity) {
        this.activity = activity;
        AppComponent appComponent = ((PlanetMobileApplication) activity.getApplicationContext()).getAppComponent();
        // Taken from the application's component, so the activity's application context must be a
        // PlanetMobileApplication or the cast fails.
        this.logoutManager = appComponent.getLogoutManager();
    }

    private void logoutAndExit() {
        dismissWaitDialog();
        // finishAffinity closes this activity and those below it in the same task.
        activity.finishAffinity();
    }

    private void dismissWaitDialog() {
        // Relies on showWaitDialog having run first; onLogoutClick keeps that order.
        waitDialog.dismiss();
    }

    private void showWaitDialog() {
        waitDialog = new DelayedDialog(activity);
        waitDialog.setMessage(activity.getString(R.string.logout_wait));
        waitDialog.setIndeterminate(true);
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    protected void onLogoutClick(View button) {
        showWaitDialog();
        logoutManager.logout(this::logoutAndExit);
    }

}
