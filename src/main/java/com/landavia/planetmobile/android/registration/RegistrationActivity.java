/*
 * Runs registration as a chain of fragments in one container. The first creation adds
 * RulesFragment. Once RulesFragment accepts, it calls showCodeStep, which shows a
 * VerifyCodeFragment. Its listener checks the code with the server, and a verified code replaces
 * that step with RegisterFragment. Each step after the first is put on the back stack.
 */
package com.landavia.planetmobile.android.registration;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.auth.OnCodeProvidedListener;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;

/**
 * Registers this installation in three steps: accept the rules, enter the registration code, set
 * the PIN or pattern. Each step's fragment goes into details_fragment_container.
 */
public class RegistrationActivity extends InjectableFragmentActivity {

    /**
     * Returns false, so the base class does not ask for login before this screen; no credentials
     * exist yet at this point.
     */
    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.registration_activity);
        // On recreation the fragment manager restores the current step, so RulesFragment is added
        // only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.details_fragment_container, new RulesFragment())
                    .commit();
        }
    }

    /**
     * Called by RulesFragment after the rules are accepted.
     */
    void showCodeStep() {
        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        verifyCodeFragment.setMessage(getString(R.string.registration_step_2_message));
        verifyCodeFragment.setStepLabel(getString(R.string.registration_step_2_of_3));
        verifyCodeFragment.setCodeListener(new RegistrationCodeListener(this));
        showStep(verifyCodeFragment);
    }

    /**
     * Adding to the back stack lets Back return to the previous step instead of closing the
     * activity.
     */
    void showStep(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.details_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Checks the code with verifyRegistration; a verified code goes on to the credentials step.
     */
    static class RegistrationCodeListener extends OnCodeProvidedListener {

        RegistrationCodeListener(FragmentActivity host) {
            super(host);
        }

        /**
         * There are three outcomes: a verified code goes on, a rejected code shows the step error,
         * and a request failure shows a connection error.
         */
        @Override
        protected void verifyCode(String code, CodeResultCallback callback) {
            verifier.verifyRegistration(code, verified -> {
                if (verified) callback.onCodeSucceeded(code);
                else callback.showStepError();
            }, error -> callback.showConnectionError());
        }

        /**
         * Passes the verified code to the last step through RegisterFragment.forCode.
         */
        @Override
        protected void onCodeVerified(String verifiedCode) {
            ((RegistrationActivity) fragment).showStep(RegisterFragment.forCode(verifiedCode));
        }
    }
}
