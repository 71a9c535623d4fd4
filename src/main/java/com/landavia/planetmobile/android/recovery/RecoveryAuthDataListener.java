/*
 * Drives the last recovery step once a code is accepted. onAction builds an AuthCodeRequest from
 * the code and the entered secret, then asks the API to reset the password behind a progress
 * dialog. On success it stores the auth type in preferences and shows a confirmation.
 * Acknowledging that confirmation logs in with the same type and secret and starts MainActivity as
 * a fresh task.
 */
package com.landavia.planetmobile.android.recovery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindString;

import app.auth.model.AuthCodeRequest;
import app.auth.model.AuthType;
import app.auth.model.Credentials;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.AuthActionListener;
import com.landavia.planetmobile.android.auth.AuthFailureMessages;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

public class RecoveryAuthDataListener implements AuthActionListener {
    final Context context;
    /**
     * One request object is reused and overwritten on every onAction call.
     */
    final AuthCodeRequest authData = new AuthCodeRequest();
    private final PlanetApi api;
    private final String code;
    @BindString(R.string.auth_authenticating)
    String authenticatingMessage;
    ThemedProgressDialog progressDialog;
    private AuthType authType;
    private String password;

    public RecoveryAuthDataListener(PlanetApi api, Context context, String code) {
        this.api = api;
        this.context = context;
        this.code = code;
        // The binding fills authenticatingMessage from the context's resources, and it must run
        // here because startAuthentication reads that field.
        new RecoveryAuthDataListener_ViewBinding(this, context);
    }

    @Override
    public void onAction(View view, String login, AuthType authType) {
        authData.setCode(code);
        Credentials credentials = new Credentials();
        // The value received as login becomes the new password in the credentials.
        credentials.setPassword(login);
        // valueOf(name()) round-trips to the same constant, and a null authType would throw here.
        credentials.setType(AuthType.valueOf(authType.name()));
        authData.setAuthData(credentials);
        // Type and password are kept so startAuthentication can log in after the reset without
        // asking again.
        this.authType = credentials.getType();
        this.password = credentials.getPassword();
        startPasswordChange(authData);
    }

    private void onAuthSuccess(Void response) {
        onAuthenticated();
    }

    private void onAuthError(ApiError error) {
        showAuthError(error);
    }

    private void onPasswordChangedOk(View view) {
        startAuthentication();
    }

    private void onPasswordChanged(AuthCodeRequest authCodeRequest, String response) {
        progressDialog.dismiss();
        context.getSharedPreferences(context.getString(R.string.preferences_group), Context.MODE_PRIVATE)
                .edit()
                .putString(context.getString(R.string.preferences_auth_type), authCodeRequest.getAuthData().getType().name())
                .apply();
        // For a PIN such as 1234 the length 4 is saved; other types leave any earlier PIN length
        // untouched.
        if (authCodeRequest.getAuthData().getType() == AuthType.PIN) {
            // The login PIN field accepts exactly the stored length.
            context.getSharedPreferences(context.getString(R.string.preferences_group), Context.MODE_PRIVATE)
                    .edit()
                    .putInt(context.getString(R.string.preferences_pin_length), authCodeRequest.getAuthData().getPassword().length())
                    .apply();
        }
        // Login starts only once the user presses OK on this popup.
        Dialogs.popupBuilder(context).setTitle(R.string.popup_header_info)
                .setMessage(R.string.recovery_password_changed_message)
                .setButtonRes(R.string.popup_button_ok, this::onPasswordChangedOk)
                .show();
    }

    private void onChangePasswordError(ApiError error) {
        progressDialog.dismiss();
        // Every reset failure shows the same connection message, and the ApiError contents are not
        // displayed.
        Dialogs.popupBuilder(context).setTitle(R.string.popup_header_error)
                .setMessage(R.string.error_connection)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }

    private void startPasswordChange(AuthCodeRequest authCodeRequest) {
        // Each request creates a new dialog and overwrites the field, so the callbacks dismiss
        // only the latest one.
        progressDialog = new DelayedDialog(context);
        progressDialog.setMessage(context.getString(R.string.wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.api.resetPassword(authCodeRequest, response -> this.onPasswordChanged(authCodeRequest, response), this::onChangePasswordError);
    }

    void startAuthentication() {
        progressDialog = new DelayedDialog(context);
        progressDialog.setMessage(authenticatingMessage);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.api.login(authType, password,
                this::onAuthSuccess,
                this::onAuthError);
    }

    void showAuthError(ApiError error) {
        progressDialog.dismiss();
        // The error's message text is used as a key to pick the localized login-failure message.
        String message = AuthFailureMessages.getLoginFailureMessageByName(context, error.getMessage());
        Dialogs.popupBuilder(context).setTitle(R.string.popup_header_error)
                .setMessage(message)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }

    void onAuthenticated() {
        progressDialog.dismiss();
        ((PlanetMobileApplication) context.getApplicationContext()).setForeground(true);
        Intent launch = new Intent(this.context.getApplicationContext(), MainActivity.class);
        // The flags clear the existing task so MainActivity becomes its root and Back cannot
        // return to recovery; NEW_TASK is needed when context is not an activity.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(launch);
    }
}
