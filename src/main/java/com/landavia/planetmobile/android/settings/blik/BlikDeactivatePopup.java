/*
 * Shows a confirmation dialog about deactivating BLIK payments, built with Dialogs.confirmBuilder
 * from a title, a message, a deactivate button and a cancel button. The static showPopup creates
 * an instance and shows it straight away. The caller's click listener is attached only to the
 * deactivate button, and the cancel button gets no listener from this class.
 */
package com.landavia.planetmobile.android.settings.blik;

import android.app.Activity;
import android.view.View;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

public class BlikDeactivatePopup {
    private static final String TAG = BlikActivity.class.getSimpleName();

    private final Activity activity;
    private View.OnClickListener listener;

    public BlikDeactivatePopup(Activity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static void showPopup(Activity activity, View.OnClickListener listener) {
        BlikDeactivatePopup popup = new BlikDeactivatePopup(activity, listener);
        popup.show();
    }

    /**
     * Every string here is a resource id, and the builder resolves it against the activity passed
     * to the constructor.
     */
    protected void show() {
        Dialogs.confirmBuilder(activity)
                .setTitle(R.string.logout_popup_header)
                .setMessage(R.string.blik_payments_deactivate_msg)
                .setPositiveButton(R.string.blik_button_deactivate, listener)
                .setCancelButton(R.string.popup_button_cancel)
                .show();
    }
}
