/*
 * Shows an authentication error popup for an ApiError and logs the user out when it is dismissed.
 * The error's message is parsed as a failure reason and turned into localized text. The OK button
 * runs handleDismiss, which reuses LogoutBase's wait dialog and logout.
 */
package com.landavia.planetmobile.android.auth;

import android.app.Activity;
import android.view.View;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

public class ErrorPopup extends LogoutBase {

    private final ApiError errorSource;

    protected ErrorPopup(Activity activity, ApiError errorSource) {
        super(activity);
        this.errorSource = errorSource;
    }

    public static void show(Activity activity, ApiError apiError) {
        new ErrorPopup(activity, apiError).showError();
    }

    protected void showError() {
        // Treats the message text as a reason name; anything unrecognised shows the FAILED text.
        AuthFailureReason reason = AuthFailureReason.safeValueOf(errorSource.getMessage());
        String message = AuthFailureMessages.getAuthFailureMessage(activity, reason);
        Dialogs.popupBuilder(activity)
                .setTitle(R.string.popup_header_error)
                .setMessage(message)
                .setButtonRes(R.string.popup_button_error_ok, buttonView -> handleDismiss(reason, buttonView))
                .show();
    }

    private void handleDismiss(AuthFailureReason reason, View buttonView) {
        // A NONEXISTENT reason resets the application before the logout starts; every reason still
        // ends in onLogoutClick.
        if (AuthFailureReason.NONEXISTENT == reason) {
            ((PlanetMobileApplication) activity.getApplicationContext()).resetApplication();
        }
        onLogoutClick(buttonView);
    }

}
