/*
 * Shows the PIN keypad and, on request, a biometric prompt, and hands the auth method either the
 * typed PIN or a signed server nonce. When the typed PIN reaches the stored length, it goes to
 * notifySecret. The fingerprint button builds a Signature through BiometricAuthMethod and opens
 * the prompt with it. On success, the returned Signature goes to FingerprintSigner, whose Base64
 * result reaches the listener's onSecret. The method's auth type stays in step: FINGERPRINT while
 * the prompt runs, PIN after errors.
 */
package com.landavia.planetmobile.android.auth.biometric;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnTextChanged;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.UtilityButton;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.auth.AuthException;
import com.landavia.planetmobile.android.auth.AuthMethod;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintException;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintSigner;

import java.security.Signature;
import java.util.concurrent.Executor;

@TargetApi(Build.VERSION_CODES.M)
public class PinWithBiometricAuthenticatorFragment extends InjectableFragment {

    private static final String TAG = PinWithBiometricAuthenticatorFragment.class.getSimpleName();

    @BindView(R.id.etPin)
    EditText etPin;
    @BindView(R.id.keyboard)
    Keyboard keyboard;

    /**
     * Set through PinFragmentInjector. setupKeyboard dereferences it, so it must be set before
     * onActivityCreated.
     */
    ButtonStyle themeProvider;

    private int pinLength;
    /**
     * Must be a BiometricAuthMethod, because the casts in this class rely on that.
     */
    AuthMethod authMethod;

    private BiometricPrompt.PromptInfo promptInfo;
    private BiometricPrompt.AuthenticationCallback authCallback;
    private BiometricPrompt biometricPrompt;
    private Executor executor;

    public PinWithBiometricAuthenticatorFragment(AuthMethod authMethod) {
        this.authMethod = authMethod;
    }

    /**
     * A negative button label is required here because device credentials are not enabled as a
     * fallback; without it, build() rejects the info. setConfirmationRequired(false) lets passive
     * biometrics finish without an extra tap.
     */
    private BiometricPrompt.PromptInfo createPromptInfo() {
        final BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.auth_biometric_prompt_title))
                .setSubtitle(getString(R.string.auth_biometric_prompt_subtitle))
                .setDescription(getString(R.string.auth_biometric_prompt_description))
                .setConfirmationRequired(false)
                .setNegativeButtonText(getString(R.string.auth_biometric_prompt_negative_button_text));

        return promptInfoBuilder.build();
    }

    private void onForgotPasswordClicked(View view) {
        // Registered only when the activity requires confirmation.
        authMethod.getActivity().handleCancel();
    }

    /**
     * A missing or invalidated key (a new enrolment turns fingerprint login off) goes back to PIN
     * and reports the failure to the host.
     */
    private void onFingerprintClicked(View view) {
        try {
            authenticateWithFingerprint();
        } catch (FingerprintException e) {
            ((BiometricAuthMethod) authMethod).setAuthType(AuthType.PIN);
            authMethod.getListener().onException(new AuthException(getString(R.string.auth_fp_sign_error)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater li, ViewGroup vg, Bundle sis) {
        return li.inflate(R.layout.pin_auth, vg, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SharedPreferences prefs = getActivity().getSharedPreferences(getString(R.string.preferences_group), Context.MODE_PRIVATE);
        // Falls back to 4 digits when no length was stored.
        pinLength = prefs.getInt(getString(R.string.preferences_pin_length), 4);

        // The main executor runs the prompt callbacks on the UI thread, so they can show toasts
        // and touch views.
        executor = ContextCompat.getMainExecutor(getContext());
        authCallback = new AuthCallback();
        // Built once per activity creation and reused for every fingerprint attempt.
        biometricPrompt = new BiometricPrompt(PinWithBiometricAuthenticatorFragment.this, executor, authCallback);
        promptInfo = createPromptInfo();

        // Runs last because it needs pinLength and themeProvider.
        setupKeyboard();
    }

    @OnTextChanged(R.id.etPin)
    protected void textChanged(CharSequence s, int start, int before, int count) {
        // The LengthFilter keeps the text at most pinLength long, so this fires as the last digit
        // is typed. With length 4, typing the fourth digit sends "1234"; deleting one digit and
        // typing it again sends it again.
        if (s.length() == pinLength) { // may start auth
            authMethod.notifySecret(s.toString());
        }
    }

    private void setupKeyboard() {
        etPin.setTextColor(themeProvider.getPinTextColor());
        etPin.setBackground(themeProvider.getPinBackground());
        // Caps input at the stored PIN length, which textChanged relies on.
        etPin.setFilters(new InputFilter[] { new InputFilter.LengthFilter(pinLength) });

        keyboard.setupEditText(etPin);
        keyboard.setButtonsColor(themeProvider.getTextColor());

        if (authMethod.getActivity().requiresConfirmation()) {
            keyboard.setUtilityButtonListener(UtilityButton.FORGOT_PASSWORD, this::onForgotPasswordClicked);
            keyboard.setUtilityButtonColor(UtilityButton.FORGOT_PASSWORD, themeProvider.getUtilityButtonColor());
        }

        // The fingerprint button is wired only when the activity reports that it can go back.
        if (authMethod.getActivity().canGoBack()) {
            keyboard.setUtilityButtonListener(UtilityButton.FINGERPRINT, this::onFingerprintClicked);
        }
    }

    /**
     * Sets FINGERPRINT before createSignature, so that a FingerprintException from it, caught in
     * onFingerprintClicked, resets the type to PIN.
     */
    private void authenticateWithFingerprint() {
        ((BiometricAuthMethod) authMethod).setAuthType(AuthType.FINGERPRINT);

        Signature sign = ((BiometricAuthMethod) authMethod).createSignature();
        BiometricPrompt.CryptoObject cryptObj;
        cryptObj = new BiometricPrompt.CryptoObject(sign);

        // Wrapping the Signature ties the prompt to the key. The same object comes back in the
        // success result.
        biometricPrompt.authenticate(promptInfo, cryptObj);
    }

    public void clearPin() {
        // Fires textChanged with empty text; with a positive pinLength, no secret is sent.
        etPin.setText("");
    }

    /**
     * Called from BiometricAuthMethod.onStart to rebind the method.
     */
    public void setAuthMethod(BiometricAuthMethod authMethod) { this.authMethod = authMethod; }

    private class AuthCallback extends BiometricPrompt.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // Called for unrecoverable prompt errors, including a tap on the negative button, and
            // drops back to PIN entry.
            super.onAuthenticationError(errorCode, errString);

            ((BiometricAuthMethod) (authMethod)).setAuthType(AuthType.PIN);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            // FingerprintSigner fetches a nonce, signs it with this Signature and reports the
            // Base64 signature as the secret, or an AuthException on failure.
            Signature sign = result.getCryptoObject().getSignature();
            new FingerprintSigner(PinWithBiometricAuthenticatorFragment.this.getContext(), sign, new FingerprintSigner.SignatureCallback() {
                @Override
                public void onSuccess(String s) {
                    authMethod.getListener().onSecret(s);
                }

                @Override
                public void onError(String s) {
                    authMethod.getListener().onException(new AuthException(s));
                }
            }).authenticate();
        }

        @Override
        public void onAuthenticationFailed() {
            // A finger was read but not recognised. The prompt stays open, so only a toast is
            // shown and authType stays FINGERPRINT.
            super.onAuthenticationFailed();

            Toast.makeText(PinWithBiometricAuthenticatorFragment.this.getContext(), R.string.auth_fp_verification_error, Toast.LENGTH_LONG).show();
        }
    }
}
