/*
 * Asks the user to confirm logging out. The positive button starts LogoutBase's logout with its
 * wait dialog, and the cancel button triggers no logout.
 */
package com.landavia.planetmobile.android.auth;

import android.app.Activity;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

public class LogoutPopup extends LogoutBase {

    protected LogoutPopup(Activity activity) {
        super(activity);
    }

    public static void showLogoutPopup(Activity activity) {
        // A fresh instance per call, so each popup owns its own wait dialog.
        new LogoutPopup(activity).show();
    }

    protected void show() {
        Dialogs.confirmBuilder(activity)
                .setTitle(R.string.logout_popup_header)
                .setMessage(R.string.logout_popup_message)
                .setPositiveButton(R.string.logout_popup_button_logout, this::onLogoutClick)
                .setCancelButton(R.string.popup_button_cancel)
                .show();
    }

}
