/*
 * Holds the last registration step. It hosts an AuthFragment that collects the new PIN or pattern
 * and reports back through onAction. onAction builds an AuthRequest from the secret, the code
 * passed in through forCode and this device's instance id and model, then sends it to
 * registerAccount behind a progress dialog. On success, the auth type and PIN length are saved to
 * preferences for the login screen, and a new task starts at the tutorial. On failure, an error
 * popup is shown.
 */
package com.landavia.planetmobile.android.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.auth.model.AuthRequest;
import app.auth.model.AuthType;
import app.auth.model.Credentials;
import app.auth.model.DeviceInfo;

import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.AuthActionListener;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

/**
 * Registration step 3: the PIN or pattern is chosen in an AuthFragment, then this installation is
 * registered with the verified code and the tutorial (behind the login) opens, then the main screen.
 */
public class RegisterFragment extends InjectableFragment implements AuthActionListener {

    /**
     * Argument key that forCode writes and onAction reads back, so the verified code survives
     * fragment recreation.
     */
    private static final String ARG_CODE = "code";

    InstanceIdStore instanceIdStore;

    FcmTokenRegistrar fcmTokenRegistrar;

    PlanetApi planetApi;

    SharedPreferences preferences;

    /**
     * Created in onAction and dismissed by either callback; both callbacks depend on onAction
     * having set it.
     */
    private ThemedProgressDialog progressDialog;

    /**
     * Factory for this step; the code must already be verified, since onAction sends it unchanged
     * in the registration request.
     */
    static RegisterFragment forCode(String code) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_CODE, code);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, the child fragment manager brings back the AuthFragment itself, so a
        // new one is added only the first time.
        if (getChildFragmentManager().findFragmentById(R.id.auth_fragment_container) != null) {
            return;
        }
        AuthFragment authFragment = new AuthFragment();
        authFragment.setLayoutResId(R.layout.registration_auth_fragment);
        authFragment.setActionListener(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.auth_fragment_container, authFragment)
                .commit();
    }

    @Override
    public void onAction(View sourceView, String secret, AuthType authType) {
        // The instance id is created only if absent, so repeated attempts send the same id.
        if (!instanceIdStore.hasInstanceId()) {
            instanceIdStore.createInstanceId();
        }
        Credentials credentials = new Credentials();
        credentials.setPassword(secret);
        credentials.setType(authType);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setInstanceId(instanceIdStore.getInstanceId());
        deviceInfo.setDeviceName(Build.MODEL);
        AuthRequest request = new AuthRequest();
        request.setAuthData(credentials);
        request.setCode(getArguments().getString(ARG_CODE));
        request.setDeviceInfo(deviceInfo);

        // The dialog is not cancelable, so no second request can start while one is running.
        progressDialog = new DelayedDialog(getActivity());
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Only the credentials are kept for the success path; the response body is not used.
        planetApi.registerAccount(request, response -> onRegistered(credentials), this::onRegisterFailed);
    }

    /**
     * Stores the auth type (and a PIN's length) that login reads, then opens the tutorial.
     */
    private void onRegistered(Credentials credentials) {
        progressDialog.dismiss();
        SharedPreferences.Editor editor = preferences.edit()
                .putString(getString(R.string.preferences_auth_type), credentials.getType().name());
        // The PIN length is stored only for PINs; for example, the PIN "2468" stores 4. A pattern
        // stores only its type.
        if (credentials.getType() == AuthType.PIN) {
            editor.putInt(getString(R.string.preferences_pin_length), credentials.getPassword().length());
        }
        // apply writes asynchronously, and the values are already in memory before the next screen
        // reads them.
        editor.apply();
        Intent intent = new Intent(getActivity(), com.landavia.planetmobile.android.tutorial.TutorialActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the registration screens, so Back from the
        // tutorial cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void onRegisterFailed(ApiError error) {
        progressDialog.dismiss();
        Dialogs.popupBuilder(getContext())
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.registration_error)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }
}
