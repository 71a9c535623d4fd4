/*
 * Displays a fingerprint screen with a button that switches the host AuthActivity to the stored
 * backup auth method. It starts the host's fingerprint listening when the fragment resumes and
 * stops it when the fragment pauses. The host must be an AuthActivity, since several methods cast
 * getActivity(). Listening happens only if the host also implements AuthenticatorListener. Text
 * and icons are tinted from themeProvider, which is set through BiometricFragmentInjector.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.auth.AuthButtonLabels;
import com.landavia.planetmobile.android.auth.AuthActivity;
import com.landavia.planetmobile.android.auth.AuthMethod;
import com.landavia.planetmobile.android.auth.AuthMethodFactory;

@TargetApi(Build.VERSION_CODES.M)
public class BiometricAuthenticatorFragment extends InjectableFragment {

    /**
     * Implemented by the host activity to begin and end scanning.
     */
    public interface AuthenticatorListener {
        void startListening();
        void stopListening();
    }

    @BindView(R.id.auth_backup_btn)
    Button backupAuthMethodBtn;

    @BindView(R.id.tv_fingerprint_auth)
    TextView tvFingerprintAuth;

    ButtonStyle themeProvider;

    /**
     * Looked up on the first resume that finds a matching host, then kept.
     */
    private AuthenticatorListener listener;

    private void onBackupMethodClicked(AuthMethod method, View view) {
        ((AuthActivity) getActivity()).setAuthMethod(method);
    }

    private void updateFingerprintPrompt() {
        // Only the LOGIN flow gets the login text; every other flow shows the operation text.
        switch (((AuthActivity) getActivity()).getAuthFlow()) {
            case LOGIN:
                tvFingerprintAuth.setText(R.string.auth_fp_login_touch_scanner);
                break;

            default:
                tvFingerprintAuth.setText(R.string.auth_fp_operation_touch_scanner);
                break;
        }
    }

    private void setupBackupButton() {
        // Created once per view. The button label reflects its auth type, and a click installs
        // this same instance on the activity.
        AuthMethod forgotPass = AuthMethodFactory.createStored(getActivity());
        backupAuthMethodBtn.setText(AuthButtonLabels.getButtonLabel((AuthActivity) getActivity(), forgotPass.getAuthType()));
        backupAuthMethodBtn.setOnClickListener(view -> onBackupMethodClicked(forgotPass, view));
    }

    private void styleFingerprintText() {
        tvFingerprintAuth.setTextColor(themeProvider.getTextColor());
        // The array holds the left, top, right and bottom slots; empty slots are null and skipped.
        for (Drawable d : tvFingerprintAuth.getCompoundDrawables()) {
            if (null != d) {
                // SRC_IN keeps each icon's shape and replaces its colour with the theme text
                // colour.
                d.setColorFilter(themeProvider.getTextColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        styleFingerprintText();
        setupBackupButton();
        updateFingerprintPrompt();
    }

    @Override
    public View onCreateView(LayoutInflater li, ViewGroup vg, Bundle sis) {
        return li.inflate(R.layout.fingerprint_auth, vg, false);
    }

    @Override
    public void onPause() {
        if (listener != null) {
            // Stops scanning before the fragment pauses.
            listener.stopListening();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the host does not implement the interface, resume and pause leave scanning alone.
        if (listener == null && getActivity() instanceof AuthenticatorListener) {
            listener = (AuthenticatorListener) getActivity();
        }
        if (listener != null) {
            listener.startListening();
        }
    }
}
