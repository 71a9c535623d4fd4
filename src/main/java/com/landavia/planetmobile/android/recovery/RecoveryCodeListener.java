/*
 * Checks the recovery code through the inherited verifier and opens the credential-setting step
 * once it passes. A false result shows a step error, and a failed call shows a connection error.
 */
package com.landavia.planetmobile.android.recovery;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.auth.OnCodeProvidedListener;

public class RecoveryCodeListener extends OnCodeProvidedListener {

    public RecoveryCodeListener(FragmentActivity host) {
        super(host);
    }

    @Override
    protected void verifyCode(String code, CodeResultCallback callback) {
        verifier.verifyRecoveryCode(code, verified -> {
            if (verified) callback.onCodeSucceeded(code);
            else callback.showStepError();
        }, err -> callback.showConnectionError());
    }

    @Override
    protected void onCodeVerified(String verifiedCode) {
        AuthFragment authFragment = new AuthFragment();
        authFragment.setLayoutResId(R.layout.recovery_auth_fragment);
        // The inherited verifier is passed as the PlanetApi and fragment as the Context.
        authFragment.setActionListener(new RecoveryAuthDataListener(verifier, fragment, verifiedCode));
        FragmentTransaction transaction = fragment.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.details_fragment_container, authFragment);
        // The new step replaces the code screen in the same container and is pushed on the back
        // stack.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
