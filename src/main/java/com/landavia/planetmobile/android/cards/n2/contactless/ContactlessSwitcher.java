/*
 * Turns contactless payment for a card on or off through PlanetApi, showing a non-cancelable
 * waiting dialog while the request runs and a popup with the outcome afterwards. Both result
 * handlers dismiss the dialog and report to the ContactlessChangeCallback before showing their
 * popup. The service field is set through ContactlessSwitcherInjector, as
 * ContactlessSwitcherFactory does, and must be set before changeContactless runs.
 */
package com.landavia.planetmobile.android.cards.n2.contactless;

import android.app.Activity;
import android.app.ProgressDialog;

import app.auth.model.Credentials;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.AuthFailureReason;
import com.landavia.planetmobile.android.auth.ErrorPopup;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

public class ContactlessSwitcher {

    PlanetApi service;

    public void changeContactless(Card card, boolean enable, Credentials credentials, Activity activity, ContactlessChangeCallback callback) {
        final String cardId = card.getCardId();
        ProgressDialog progress = new DelayedDialog(activity);
        progress.setMessage(activity.getString(R.string.wait));
        progress.setIndeterminate(true);
        // Not cancelable, so the dialog stays up until one of the two handlers below dismisses it.
        progress.setCancelable(false);
        progress.show();
        service.setContactlessEnabled(cardId, enable, credentials,
            t -> {
                progress.dismiss();
                // The callback runs before card.setContactless below, so code in it still sees the
                // card's previous contactless state.
                callback.onResult(true);

                int message = enable ? R.string.setting_contactless_successful_enabled :
                        R.string.setting_contactless_successful_disabled;

                Dialogs.popupBuilder(activity)
                        .setTitle(R.string.popup_header_info)
                        .setMessage(message)
                        .setButtonRes(R.string.popup_button_ok)
                        .show();

                // The local card model is only updated on success; on error it keeps its old
                // state.
                card.setContactless(enable);
            },
            error -> {
                progress.dismiss();
                callback.onResult(false);
                // auth errors other than a plain failure get the dedicated auth popup
                if (error.isUnauthorized() && AuthFailureReason.safeValueOf(error.getMessage()) != AuthFailureReason.FAILED) {
                    ErrorPopup.show(activity, error);
                } else {
                    // An unauthorized error whose reason is FAILED gets the plain auth-failure
                    // text; any other error gets the generic change-error text.
                    int message = error.isUnauthorized() ? R.string.auth_failure : R.string.setting_contactless_change_error;
                    Dialogs.popupBuilder(activity)
                            .setTitle(R.string.popup_header_error)
                            .setMessage(message)
                            .setButtonRes(R.string.popup_button_error_ok)
                            .show();
                }
            }
        );
    }

    public interface ContactlessChangeCallback {
        /**
         * Receives true only from the success handler and false only from the error handler.
         */
        void onResult(boolean contactlessChanged);
    }
}
