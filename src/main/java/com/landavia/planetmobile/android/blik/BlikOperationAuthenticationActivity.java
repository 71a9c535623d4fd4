/*
 * PIN confirmation screen for BLIK operations. It requires login only while BLIK is off, offers no
 * way back and adds no extra confirmation step.
 */
package com.landavia.planetmobile.android.blik;

import android.os.Bundle;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.auth.AuthMethodFactory;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;

public class BlikOperationAuthenticationActivity extends OperationAuthenticationActivity {

    BlikManager blikManager;

    @Override
    public boolean isLoginRequired() {
        // With BLIK enabled, the operation is confirmed by PIN alone, without a prior login.
        return !blikManager.isEnabled();
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        // The PIN method is set after the parent's create step has run.
        setAuthMethod(AuthMethodFactory.createFor(BlikOperationAuthenticationActivity.this, AuthType.PIN));
    }

    @Override
    public boolean canGoBack() {
        return false;
    }


    @Override
    public boolean requiresConfirmation() {
        return false;
    }
}
