/*
 * Reuses OperationAuthenticationActivity except that isLoginRequired returns true and
 * requiresConfirmation returns false. Auth3DSDetailsActivity starts it and reads its result codes
 * through this class.
 */
package com.landavia.planetmobile.android.auth3ds;

import android.os.Bundle;

import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;

public class Auth3DSOperationAuthenticationActivity extends OperationAuthenticationActivity {

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public boolean requiresConfirmation() {
        return false;
    }

    @Override
    protected void onOperationAuthCreate(Bundle savedInstanceState){

        super.onOperationAuthCreate(savedInstanceState);
    }

}
