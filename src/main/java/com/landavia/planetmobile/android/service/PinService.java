/*
 * Runs PIN registration in two passes on a custom Keyboard tied to etPin. The first valid PIN is
 * stored, the field is cleared and the user is asked to repeat it; only an identical repeat goes
 * to the AuthFragment through dispatchAction with AuthType.PIN. Length limits come from the
 * fragment's user data under PIN_LENGTH_MIN and PIN_LENGTH_MAX. pinChanged enables Next only
 * inside that range, while next() checks the minimum again and shows a popup for empty or short
 * input. isFirstEntry, savedPin and confirmPin carry state between passes, and resetPin() restores
 * the first pass.
 */
package com.landavia.planetmobile.android.service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.UtilityButton;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.util.Map;

public class PinService {

    @BindView(R.id.layout_keyboard)
    LinearLayout layoutKeyboard;

    @BindView(R.id.keyboard)
    Keyboard keyboard;

    @BindView(R.id.etPin)
    EditText etPin;

    @BindView(R.id.button_pin_next)
    Button btnPinNext;
    @BindView(R.id.button_pin_try_again)
    Button btnPinTryAgain;

    @BindView(R.id.tvMessage)
    TextView tvMessage;


    @BindString(R.string.popup_header_error)
    String headerError;
    @BindString(R.string.error_PIN_too_short)
    String pinToShortMessage;
    @BindString(R.string.error_PIN_empty)
    String pinEmptyMessage;

    @BindString(R.string.popup_button_error_ok)
    String buttonErrorOk;


    @BindString(R.string.popup_header_info)
    String popupInfoHeader;
    @BindString(R.string.popup_button_ok)
    String buttonOk;

    /**
     * Chooses which pass next() handles. savedPin holds the first PIN and confirmPin the repeat,
     * and resetPin() empties both.
     */
    boolean isFirstEntry;
    String savedPin;
    String confirmPin;

    AuthFragment registration;

    /*********************************************************
     // region Constructor
     *********************************************************/

    public PinService(AuthFragment registration) {
        this.registration = registration;
        isFirstEntry = true;
        // Binding comes first because applyColors and keyboard.setupEditText use the bound etPin
        // and keyboard.
        ButterKnife.bind(this, registration.getActivity());
        applyColors();
        keyboard.setupEditText(etPin);
    }


    // endregion

    private void onRetryClicked(View view) {
        // Dismissing the mismatch popup restarts from the first pass.
        resetPin();
    }


    /**
     * Apply color theme, if one is set.
     */
    private void applyColors() {
        ButtonStyle style = registration.getButtonStyle();
        if (style != null) {
            etPin.setTextColor(style.getPinTextColor());
        }
    }

    protected void resetPin() {
        etPin.setText("");
        // Restores the normal text style after the error style that next() sets on a mismatch.
        etPin.setTextAppearance(registration.getContext(), R.style.EditTextRounded);

        isFirstEntry = true;
        savedPin = "";
        confirmPin = "";
        // The switch-to-pattern utility button stays hidden after a reset; showPinEntry only sets
        // its listener.
        keyboard.setUtilityButtonVisible(UtilityButton.PATTERN_LOCK, false);
        btnPinTryAgain.setVisibility(View.GONE);
        btnPinNext.setVisibility(View.VISIBLE);
        tvMessage.setText(registration.getString(R.string.registration_step_3_message_pin,
                registration.getUserData().get("PIN_LENGTH_MIN"), registration.getUserData().get("PIN_LENGTH_MAX")));
    }

    public void showPinEntry() {
        tvMessage.setText(registration.getString(R.string.registration_step_3_message_pin,
                registration.getUserData().get("PIN_LENGTH_MIN"), registration.getUserData().get("PIN_LENGTH_MAX")));
        etPin.setText("");
        layoutKeyboard.setVisibility(View.VISIBLE);
        isFirstEntry = true;
        // The keyboard's pattern-lock button hands control back to the fragment's switchToPattern.
        keyboard.setUtilityButtonListener(UtilityButton.PATTERN_LOCK, v -> registration.switchToPattern());
    }

    public void hideLayout() {
        layoutKeyboard.setVisibility(View.GONE);
    }


    @OnClick(R.id.button_pin_next)
    protected void next(View view) {
        Map<String, String> minLength = registration.getUserData();
        // Only the minimum is rechecked here; pinChanged enforces the maximum by keeping Next
        // disabled. Example with min 4: an empty field shows the info popup with OK, and two
        // digits show the error popup.
        Integer min = Integer.valueOf(minLength.get("PIN_LENGTH_MIN"));
        if (etPin.getText().length() < min) {
            String button;
            Dialogs.PopupDialogBuilder builder;

            if (etPin.getText().length() == 0) {
                builder = Dialogs.popupBuilder(registration.getActivity())
                        .setTitle(popupInfoHeader)
                        .setMessage(pinEmptyMessage);
                button = buttonOk;
            } else {
                builder = Dialogs.popupBuilder(registration.getActivity())
                        .setTitle(headerError)
                        .setMessage(pinToShortMessage);
                button = buttonErrorOk;
            }
            builder.setButtonText(button).show();
            return;
        }
        if (isFirstEntry) {
            isFirstEntry = false;
            // Clearing the field fires pinChanged, which for a positive minimum disables Next
            // until the repeat is long enough.
            savedPin = etPin.getText().toString();
            etPin.setText("");
            tvMessage.setText(R.string.registration_step_3_message_repeat_PIN);
            keyboard.setUtilityButtonVisible(UtilityButton.PATTERN_LOCK, false);

        } else {
            confirmPin = etPin.getText().toString();
            // On a mismatch the field switches to the error style, and the popup's button runs
            // resetPin, so both PINs must be entered again.
            if (savedPin.equals(confirmPin)) {
                registration.dispatchAction(view, savedPin, AuthType.PIN);
            } else {
                etPin.setTextAppearance(registration.getContext(), R.style.EditTextRounded_Error);
                Dialogs.popupBuilder(etPin.getContext())
                        .setTitle(R.string.popup_header_error)
                        .setMessage(R.string.error_PIN_different)
                        .setButtonRes(R.string.popup_button_error_try_again, v -> onRetryClicked(v))
                        .show();
            }
        }
    }

    @OnTextChanged(R.id.etPin)
    protected void pinChanged(CharSequence text, int start, int before, int count) {
        Map<String, String> pinLengthMap = registration.getUserData();
        // With no user data, the button's enabled state is left unchanged.
        if (pinLengthMap == null) {
            return;
        }

        Integer min = Integer.valueOf(pinLengthMap.get("PIN_LENGTH_MIN"));
        Integer max = Integer.valueOf(pinLengthMap.get("PIN_LENGTH_MAX"));

        // Example with min 4 and max 6: lengths 4 to 6 enable Next, while 3 or 7 disable it.
        if (text.length() < min || text.length() > max) {
            btnPinNext.setEnabled(false);
        } else {
            btnPinNext.setEnabled(true);
        }
    }
}
