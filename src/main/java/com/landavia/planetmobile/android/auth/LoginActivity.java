/*
 * onAuthenticatedCreate sets up the screen, asks the rules repository for the latest rules and
 * starts the current AuthMethod with this activity as its listener. The method passes the secret
 * to onSecret, which shows a progress dialog and sends the login. The login then calls back either
 * onLoggedIn or onLoginFailed. Both dismiss that dialog, so they depend on onSecret having run
 * first.
 */
package com.landavia.planetmobile.android.auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.recovery.RecoveryActivity;
import com.landavia.planetmobile.android.rules.RulesActivity;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.theme.ThemedProgressDialog;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

import java.util.HashMap;
import java.util.UUID;

/**
 * Logs the user in with the stored AuthMethod. Success sets the logged-in state that every gated
 * screen reads and asks for newer versions of the rules the user accepted before.
 */
public class LoginActivity extends AuthActivity implements AuthMethod.AuthMethodListener {

    ButtonStyle keyboardStyle;

    PlanetApi authService;

    BlikManager blikService;

    RulesRepository termsStore;

    SharedPreferences preferences;

    Theme colorTheme;

    private ThemedProgressDialog progressDialog;

    @Override
    protected boolean isLoginRequired() {
        // Returns false so this screen can open while no one is logged in.
        return false;
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        applyAuthStyle(keyboardStyle, colorTheme);
        // onLoggedIn later compares the ids cached by this fetch with the stored accepted ids. It
        // skips any rules type whose cached id is still null at that point.
        termsStore.fetchAllLatest();
        // A missing extra reads as false, so the toast shows only when the starting Intent set it.
        if (getIntent().getBooleanExtra("android.intent.extra.SESSION_EXPIRED", false)) {
            Toast.makeText(this, R.string.login_session_expired, Toast.LENGTH_LONG).show();
        }
        setAuthMethod(AuthMethodFactory.createCurrent(this));
    }

    @Override
    public AuthFlow getAuthFlow() {
        return AuthFlow.LOGIN;
    }

    @Override
    public boolean canGoBack() {
        return FingerprintAuthManager.isEnabled(this);
    }

    @Override
    public boolean requiresConfirmation() {
        return true;
    }

    /**
     * Forgot password: recovery sets new credentials and logs in itself.
     */
    @Override
    public void handleCancel() {
        startActivity(new Intent(this, RecoveryActivity.class));
    }

    @Override
    public void setAuthMethod(AuthMethod authMethod) {
        super.setAuthMethod(authMethod);
        authMethod.setListener(this);
        // The listener is set before start, so the method has somewhere to report even a result it
        // produces while starting.
        authMethod.start(this);
    }

    /**
     * The gate goes on only with RESULT_OK, so leaving without a login opens nothing and leaves the app.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    /**
     * Receives the entered secret (or the signed nonce) and sends it to the server.
     */
    @Override
    public void onSecret(String secret) {
        // A new dialog is made on each call and replaces the field. The callbacks dismiss the most
        // recent one, and setCancelable(false) keeps the user from closing it while the request
        // runs.
        progressDialog = new DelayedDialog(this);
        progressDialog.setMessage(getString(R.string.auth_authenticating));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // authMethod is the method stored by setAuthMethod, so this relies on setAuthMethod having
        // run in onAuthenticatedCreate.
        authService.login(authMethod.getAuthType(), secret, this::onLoggedIn, this::onLoginFailed);
    }

    @Override
    public void onException(AuthException e) {
        Dialogs.popupBuilder(this)
                .setTitle(R.string.popup_header_error)
                .setMessage(e.getMessage())
                .setButtonRes(R.string.popup_button_error_try_again, view -> authMethod.cancel())
                .show();
    }

    private void onLoggedIn(Void response) {
        progressDialog.dismiss();
        ((PlanetMobileApplication) getApplicationContext()).setForeground(true);
        // For each type, a cached id A and a stored id B put A into the map. A and A, or a null on
        // either side, add nothing, so a type never accepted before is not asked for here.
        HashMap<RulesType, UUID> rulesToAccept = new HashMap<>();
        for (RulesType rulesType : RulesType.values()) {
            UUID latest = termsStore.getCachedId(rulesType);
            UUID accepted = termsStore.getStoredId(rulesType);
            if (latest != null && accepted != null && !latest.equals(accepted)) {
                rulesToAccept.put(rulesType, latest);
            }
        }
        if (!rulesToAccept.isEmpty()) {
            // Started before finish(), so the rules screen opens as this one closes. The map goes
            // in as a Serializable HashMap extra.
            startActivity(new Intent(this, RulesActivity.class)
                    .putExtra("android.intent.extra.RULES_TO_ACCEPT", rulesToAccept));
        }
        // The result is set whether or not any rules are waiting, so the caller goes on past login
        // in both cases.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A 401 carries the failure reason as its body; anything else is a connection problem.
     */
    private void onLoginFailed(ApiError error) {
        progressDialog.dismiss();
        // The auth method is cancelled before the popup, both on a 401 and on a connection
        // problem.
        authMethod.cancel();
        String message = error.isUnauthorized()
                ? AuthFailureMessages.getLoginFailureMessageByName(this, error.getMessage())
                : getString(R.string.error_connection);
        Dialogs.popupBuilder(this)
                .setTitle(R.string.popup_header_error)
                .setMessage(message)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }
}
