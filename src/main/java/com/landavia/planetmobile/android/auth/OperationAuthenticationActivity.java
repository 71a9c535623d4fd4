package com.landavia.planetmobile.android.auth;

import android.content.Intent;
import android.os.Bundle;

import app.auth.model.Credentials;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.theme.Theme;

/**
 * Asks for the secret of one operation and hands it back to the caller: result 1 with the
 * Credentials in android.intent.extra.AUTH_DATA, result 2 when authentication failed. The caller
 * sends them with its operation.
 */
public class OperationAuthenticationActivity extends AuthActivity implements AuthMethod.AuthMethodListener {

    public static final int RESULT_AUTHENTICATED = 1;

    public static final int RESULT_FAILED = 2;

    ButtonStyle styleBuilder;

    Theme colorTheme;

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.operation_authentication_activity);
        applyAuthStyle(styleBuilder, colorTheme);
        onOperationAuthCreate(savedInstanceState);
        setAuthMethod(AuthMethodFactory.createCurrent(this));
    }

    /**
     * Runs once the screen is set up, before the auth method starts.
     */
    protected void onOperationAuthCreate(Bundle savedInstanceState) {
    }

    @Override
    public AuthFlow getAuthFlow() {
        return AuthFlow.OPERATION;
    }

    @Override
    public boolean canGoBack() {
        return FingerprintAuthManager.isEnabled(this);
    }

    @Override
    public boolean requiresConfirmation() {
        return false;
    }

    @Override
    public void handleCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void setAuthMethod(AuthMethod authMethod) {
        super.setAuthMethod(authMethod);
        authMethod.setListener(this);
        authMethod.start(this);
    }

    /**
     * Receives the entered secret (or the signed nonce).
     */
    @Override
    public void onSecret(String secret) {
        Credentials credentials = new Credentials();
        credentials.setPassword(secret);
        credentials.setType(authMethod.getAuthType());
        setResult(RESULT_AUTHENTICATED, new Intent().putExtra("android.intent.extra.AUTH_DATA", credentials));
        finish();
    }

    @Override
    public void onException(AuthException e) {
        setResult(RESULT_FAILED);
        finish();
    }
}
