/*
 * Shows a PIN field driven by a custom Keyboard and submits the PIN to the controller once its
 * length reaches the stored PIN length. onActivityCreated reads that length from shared
 * preferences, then setupViews limits the field to it and styles the views from colorScheme, which
 * PinFragmentInjector sets. Text changes reach textChanged through the binding's TextWatcher.
 */
package com.landavia.planetmobile.android.auth.pin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.auth.model.AuthType;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.UtilityButton;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.auth.AuthActivity;
import com.landavia.planetmobile.android.auth.AuthMethodFactory;

/**
 * Screen that handles PIN authentication.
 */
public class PinAuthenticatorFragment extends InjectableFragment {
    /**
     * 编辑框
     */
    @BindView(R.id.etPin)
    EditText etPin;
    /**
     * 键盘
     */
    @BindView(R.id.keyboard)
    Keyboard keyboard;
    /**
     * 样式
     */
    ButtonStyle colorScheme;
    /**
     * Pin码长度
     */
    private int pinLength;
    /**
     * Set by PinAuthenticator.onStart. setupViews allows null, but textChanged needs it as soon as
     * a full PIN is typed.
     */
    PinAuthenticator controller;

    /**
     * 忘记密码按钮点击事件
     */
    private void onForgotPasswordClicked(View view) {
        controller.getActivity().handleCancel();
    }

    /**
     * 指纹识别按钮点击事件
     */
    private void onFingerprintClicked(View view) {
        ((AuthActivity) getActivity()).setAuthMethod(AuthMethodFactory.createFor(
                getActivity(),
                AuthType.FINGERPRINT
        ));
    }

    /**
     * 设置控件属性和样式
     */
    private void setupViews() {
        etPin.setTextColor(colorScheme.getPinTextColor());
        etPin.setBackground(colorScheme.getPinBackground());
        // The length filter blocks input beyond pinLength, so the equality check in textChanged
        // fires when the field becomes exactly full. With the default of 4, typing the fourth
        // digit submits.
        etPin.setFilters(new InputFilter[] { new InputFilter.LengthFilter(pinLength) });
        keyboard.setupEditText(etPin);
        keyboard.setButtonsColor(colorScheme.getTextColor());
        if (controller != null) {

            if (controller.getActivity().requiresConfirmation()) {
                keyboard.setUtilityButtonListener(UtilityButton.FORGOT_PASSWORD,
                        this::onForgotPasswordClicked);
                keyboard.setUtilityButtonColor(UtilityButton.FORGOT_PASSWORD,
                        colorScheme.getUtilityButtonColor());
            }

            // The FINGERPRINT utility button gets its listener only when the activity reports
            // canGoBack.
            if (controller.getActivity().canGoBack()) {
                keyboard.setUtilityButtonListener(UtilityButton.FINGERPRINT,
                        this::onFingerprintClicked);
            }
        }
    }

    /**
     * 清空仅仅从页面清空
     */
    public void clearPin() {
        // Setting empty text fires textChanged with length 0, which does not submit unless
        // pinLength is 0.
        etPin.setText("");
    }

    public void setController(PinAuthenticator controller) {
        this.controller = controller;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SharedPreferences preferences = getActivity().getSharedPreferences(
                getString(R.string.preferences_group),
                Context.MODE_PRIVATE
        );
        // Falls back to 4 digits when no length is stored under this key.
        pinLength = preferences.getInt(
                getString(R.string.preferences_pin_length),
                4
        );

        setupViews();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.pin_auth,
                container,
                false
        );
    }

    @OnTextChanged(R.id.etPin)
    protected void textChanged(CharSequence pin, int start, int before, int count) {
        // Example: with pinLength 6, typing the sixth digit submits; deleting one digit and typing
        // another submits again.
        if (pin.length() == pinLength) {
            controller.notifySecret(pin.toString());
        }
    }
}
