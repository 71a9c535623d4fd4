/*
 * Shows a switch for the selected card's soft lock and turns the user's toggles into server calls.
 * Checking the switch sends softLockCard at once. Unchecking it first opens
 * OperationAuthenticationActivity, and only a RESULT_AUTHENTICATED return passes its credentials
 * on to unlockCard. Each request shows a non-cancelable progress dialog, sets the new status on
 * the cached card when it succeeds, and ends in a popup whose OK button pops the back stack. The
 * card read in onActivityCreated is shared by every step and sets the switch state.
 */
package com.landavia.planetmobile.android.cards.settings.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import app.card.CardStatus;
import app.auth.model.Credentials;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.auth.AuthFailureReason;
import com.landavia.planetmobile.android.auth.ErrorPopup;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.CustomSwitcher;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

public class SoftLockFragment extends InjectableFragment {
    @BindView(R.id.switch_card_lock_soft)
    CustomSwitcher switcherLockSoft;

    private Card lockState;

    protected PlanetApi lockService;
    protected CardsRepository lockStateProvider;

    private void startSoftUnlock(Credentials credentials) {
        DelayedDialog progress = new DelayedDialog(getContext());
        progress.setMessage(getString(R.string.setting_card_soft_unlock_in_progress));
        progress.setCancelable(false);
        progress.show();
        // The card id comes from the cached card, and the credentials come from the authentication
        // result handled in onActivityResult.
        lockService.unlockCard(lockState.getCardId(), credentials, result -> onUnlockSuccess(progress, result), error -> onUnlockError(progress, error));
    }

    private void onUnlockSuccess(DelayedDialog progress, Void result) {
        progress.dismiss();
        // Only the cached card object is updated here. The switch already shows unchecked because
        // the user toggled it.
        lockState.setCardStatus(CardStatus.ACTIVE);
        Dialogs.popupBuilder(getActivity())
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.setting_card_soft_unlock_successful)
                .setButtonRes(R.string.popup_button_ok, this::onUnlockSuccessAcknowledged)
                .show();
    }

    private void onUnlockError(DelayedDialog progress, ApiError error) {
        progress.dismiss();
        // An unauthorized error whose message maps to a reason other than FAILED goes to
        // ErrorPopup, and that path does not pop the back stack.
        if (error.isUnauthorized() && AuthFailureReason.safeValueOf(error.getMessage()) != AuthFailureReason.FAILED) {
            ErrorPopup.show(getActivity(), error);
        } else {
            // For example, an unauthorized error with reason FAILED shows auth_failure, while any
            // error that is not unauthorized shows setting_card_soft_unlock_error.
            int messageId = error.isUnauthorized() ? R.string.auth_failure : R.string.setting_card_soft_unlock_error;
            Dialogs.popupBuilder(getActivity())
                    .setTitle(R.string.popup_header_error)
                    .setMessage(messageId)
                    .setButtonRes(R.string.popup_button_ok, this::onUnlockErrorAcknowledged)
                    .show();
        }
    }

    private void onLockSuccess(DelayedDialog progress, String cardId) {
        progress.dismiss();
        lockState.setCardStatus(CardStatus.LOCK_SOFT);
        Dialogs.popupBuilder(getActivity())
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.setting_card_soft_lock_successful)
                .setButtonRes(R.string.popup_button_ok, this::onLockSuccessAcknowledged)
                .show();
    }

    private void onLockError(DelayedDialog progress, ApiError error) {
        progress.dismiss();
        // The switch is left checked as the user set it. Only the popup's OK button leaves the
        // screen.
        Dialogs.popupBuilder(getActivity())
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.setting_card_soft_lock_error)
                .setButtonRes(R.string.popup_button_ok, this::onLockErrorAcknowledged)
                .show();
    }

    /**
     * All four acknowledge handlers pop the back stack and return to the previous screen, whatever
     * the outcome was.
     */
    private void onLockSuccessAcknowledged(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onLockErrorAcknowledged(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onUnlockSuccessAcknowledged(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onUnlockErrorAcknowledged(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void applyLockStatus(CardStatus lockStatus) {
        // A null status leaves the switch exactly as it is.
        if (lockStatus != null) {
            switch (lockStatus) {
                case LOCK_SOFT:
                    switcherLockSoft.setChecked(true);
                    break;
                case ACTIVE:
                    switcherLockSoft.setChecked(false);
                    break;
                // Any status other than LOCK_SOFT or ACTIVE unchecks and disables the switch.
                // Nothing in this class enables it again.
                default:
                    switcherLockSoft.setChecked(false);
                    switcherLockSoft.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is applied again here, so changes made to lockState after onActivityCreated reach the
        // switch.
        applyLockStatus(lockState.getCardStatus());
    }

    protected void openAuthentication() {
        Intent securityIntent = new Intent(getContext().getApplicationContext(), OperationAuthenticationActivity.class);
        // onActivityResult branches on resultCode only and never checks this request code.
        startActivityForResult(securityIntent, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lockStateProvider must already be injected here, or this call fails.
        lockState = lockStateProvider.getSelectedCard();
        // setChecked here fires the change listener, but toggleLock ignores it because the button
        // is not pressed.
        applyLockStatus(lockState.getCardStatus());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code that matches neither case does nothing. onResume then runs and sets the
        // switch from the card's unchanged status, for example checking it again for LOCK_SOFT.
        switch (resultCode) {
            case OperationAuthenticationActivity.RESULT_AUTHENTICATED:
                // The credentials are read from the AUTH_DATA extra, and a RESULT_AUTHENTICATED
                // return must carry it.
                Credentials credentials = (Credentials) data.getSerializableExtra("android.intent.extra.AUTH_DATA");
                startSoftUnlock(credentials);
                break;
            case OperationAuthenticationActivity.RESULT_FAILED:
                // This popup has no button callback, so the user stays on this screen.
                Dialogs.popupBuilder(getContext())
                        .setTitle(R.string.popup_header_error)
                        .setMessage(R.string.auth_operation_error)
                        .show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.card_soft_lock_fragment, container, false);
    }

    protected void startSoftLock() {
        DelayedDialog progress = new DelayedDialog(getContext());
        progress.setMessage(getString(R.string.setting_card_lock_in_progress));
        progress.setCancelable(false);
        progress.show();
        // The cached card id is used, and the callbacks set the status to LOCK_SOFT or show an
        // error.
        lockService.softLockCard(lockState.getCardId(), result -> onLockSuccess(progress, result), error -> onLockError(progress, error));
    }

    @OnCheckedChanged
    protected void toggleLock(CompoundButton buttonView, boolean isChecked) {
        // Changes made in code, such as those from applyLockStatus, are not pressed, so they
        // return here and send no request.
        if (!buttonView.isPressed()) {
            return;
        }
        // Locking needs no extra step, but unlocking waits for authentication and continues in
        // onActivityResult.
        if (isChecked) {
            startSoftLock();
        } else {
            openAuthentication();
        }
    }
}
