/*
 * Runs a two-entry PIN change for the selected card. The user types four characters on the custom
 * keyboard, and the OK button appears only at four. The first OK stores the entry, and the second
 * compares it with the first and, on a match, launches OperationAuthenticationActivity. A
 * successful result sends firstPin with the returned Credentials through PlanetApi.changePinInit.
 * On success, OK pops the back stack; error popups return to step one. step and firstPin are the
 * state shared by onSubmitClicked, validatePin, advanceToStepTwo and resetToStepOne.
 */
package com.landavia.planetmobile.android.cards.settings.pin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import app.auth.model.Credentials;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.UtilityButton;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.AuthFailureReason;
import com.landavia.planetmobile.android.auth.ErrorPopup;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

import java.util.Arrays;

public class ChangePinFragment extends InjectableFragment {
    private static final String TAG = ChangePinFragment.class.getSimpleName();
    /**
     * ONE while the first entry is typed, TWO while the confirmation is typed; validatePin picks
     * its check by this value.
     */
    private enum PinStep {ONE, TWO}
    /**
     * Injected fields are package-private so ChangePinFragmentFieldSetter can assign them.
     */
    ButtonStyle theme;
    PlanetApi pinService;
    CardsRepository cardManager;
    /**
     * Null during step one; from advanceToStepTwo until resetToStepOne it holds the first entry.
     * onSubmitClicked uses null to tell a first entry from a confirmation.
     */
    private char[] firstPin;

    private PinStep step = PinStep.ONE;
    @BindView(R.id.keyboard) Keyboard keyboard;
    @BindView(R.id.etPin) EditText etPin;
    @BindView(R.id.tv_fragment_subheader) TextView tvSubheader;
    @BindView(R.id.button_custom) Button okButton;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_pin_change_fragment, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        keyboard.setupEditText(etPin);
        keyboard.setCustomButton(R.string.popup_button_ok, this::onOkClicked);
        // OK starts hidden; pinCharTyped shows it only while the field holds exactly four
        // characters.
        keyboard.setUtilityButtonVisible(UtilityButton.CUSTOM, false);
        // The length filter caps input at four, so four is both the maximum and the only length
        // validatePin accepts in step one.
        etPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etPin.setTextColor(theme.getPinTextColor());

        //hide bottom navigation
        BottomNavigationFragment navigation = (BottomNavigationFragment) getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.bottom_navigation_fragment_container);
        // findFragmentById returns null when that container holds no fragment, in which case the
        // navigation is left alone.
        if (navigation != null)
            navigation.hideNavigation();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1: authentication succeeded, 2: authentication failed
        switch (resultCode) {
            case OperationAuthenticationActivity.RESULT_AUTHENTICATED:
                // The Credentials come from the result intent's extra and go straight to
                // submitPinChange, which also sends the stored firstPin.
                submitPinChange((Credentials) data.getSerializableExtra("android.intent.extra.AUTH_DATA"));
                break;
            case OperationAuthenticationActivity.RESULT_FAILED:
                Dialogs.popupBuilder(getContext())
                        .setTitle(R.string.popup_header_error)
                        .setMessage(R.string.auth_operation_error)
                        .show();
                break;
        }
    }

    private void launchAuthentication() {
        Intent authenticate = new Intent(getContext().getApplicationContext(),
                OperationAuthenticationActivity.class);
        // The request code 1 is not checked in onActivityResult.
        startActivityForResult(authenticate, 1);
    }

    @OnTextChanged(R.id.etPin)
    protected void pinCharTyped(CharSequence text, int start, int before, int count) {
        // Called on every edit: typing the fourth character shows OK, and deleting one hides it
        // again.
        keyboard.setUtilityButtonVisible(UtilityButton.CUSTOM, text.length() == 4);
    }

    private void clearPin() {
        etPin.setText("");
    }

    private void submitPinChange(Credentials credentials) {
        // The confirmation is cleared before the request, and the card id is read once so the
        // failure log names the same card that was sent.
        clearPin();
        ProgressDialog progress = new DelayedDialog(getContext());
        progress.setMessage(getString(R.string.card_settings_pin_change_in_progress));
        progress.show();

        String cardId = cardManager.getSelectedCard().getCardId();
        // Both callbacks dismiss the progress dialog created here before showing any result.
        pinService.changePinInit(cardId, firstPin, credentials,
                response -> onPinChangeSuccess(progress, response),
                error -> onPinChangeFailure(progress, cardId, error));
    }

    private void onPinChangeSuccess(ProgressDialog progress, Void response) {
        progress.dismiss();
        showSuccess();
    }

    private void onPinChangeFailure(ProgressDialog progress, String cardId, ApiError error) {
        progress.dismiss();

        // A non-unauthorized error with reason CHANGEPIN001 shows the weak-PIN text, and any other
        // non-unauthorized error shows the generic change error. An unauthorized error whose
        // message maps to FAILED shows auth_failure unless its reason is CHANGEPIN001. Other
        // unauthorized errors go to ErrorPopup, which does not reset the steps.
        if (!error.isUnauthorized() || AuthFailureReason.safeValueOf(error.getMessage()) == AuthFailureReason.FAILED) {
            int popupText = "CHANGEPIN001".equals(error.getReason())
                    ? R.string.error_PIN_weak
                    : error.isUnauthorized()
                    ? R.string.auth_failure
                    : R.string.card_settings_pin_change_error;

            showError(popupText);
        } else {
            ErrorPopup.show(getActivity(), error);
        }

        Log.e(TAG, String.format("Could not change SECRET [card_id=%s]: %s", cardId, error.getMessage()));
    }

    private void onOkClicked(View view) {
        onSubmitClicked();
    }

    /**
     * With four characters in step one, validatePin passes and firstPin is null, so the entry is
     * stored. In step two a match launches authentication, and a mismatch resets to step one.
     */
    private void onSubmitClicked() {
        if (!validatePin()) {
            // The failing check has already opened an error popup, and its OK calls resetToStepOne
            // again.
            resetToStepOne();
        } else if (firstPin == null) {
            advanceToStepTwo();
        } else {
            launchAuthentication();
        }
    }

    private void onErrorOkClicked(View view) {
        resetToStepOne();
    }

    private void onSuccessOkClicked(View view) {
        // Popping the back stack leaves this screen after a successful change.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private char[] readPin() {
        // Copies the current characters into a new char array of the same length, between zero and
        // four.
        int length = etPin.getText().length();
        char[] pin = new char[length];
        etPin.getText().getChars(0, length, pin, 0);
        return pin;
    }

    private void showError(int errorResId) {
        Dialogs.popupBuilder(getContext())
                .setTitle(R.string.popup_header_error)
                .setMessage(errorResId)
                .setButtonRes(R.string.popup_button_error_ok, this::onErrorOkClicked)
                .show();
    }

    private void showSuccess() {
        Dialogs.popupBuilder(getContext())
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.card_settings_pin_change_success)
                .setButtonRes(R.string.popup_button_ok, this::onSuccessOkClicked)
                .show();
    }

    private void resetToStepOne() {
        step = PinStep.ONE;
        firstPin = null;
        clearPin();
        tvSubheader.setText(R.string.card_settings_pin_change_subheader_step_one);
    }

    private void advanceToStepTwo() {
        step = PinStep.TWO;

        // Reached only after the step-one check passed, so this stores the four characters just
        // typed before the field is cleared for the confirmation.
        firstPin = readPin();

        clearPin();

        if (firstPin.length <= 0) {
            showError(R.string.error_PIN_empty);
        }
        else
            tvSubheader.setText(R.string.card_settings_pin_change_subheader_step_two);
    }

    /**
     * Step ONE checks only the length. Step TWO compares the characters with Arrays.equals, so a
     * first entry of 1234 and a confirmation of 1243 fail with error_PIN_different.
     */
    private boolean validatePin() {
        switch (step) {
            case ONE:
                char[] pin = readPin();
                if (pin.length != 4) {
                    showError(R.string.error_PIN_too_short);
                    return false;
                }

                break;
            case TWO:
                if (!Arrays.equals(firstPin, readPin())) {
                    showError(R.string.error_PIN_different);
                    return false;
                }

                break;
            default:
                return false;
        }

        return true;
    }
}
