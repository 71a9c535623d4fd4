package com.landavia.planetmobile.android.auth;

import androidx.fragment.app.FragmentActivity;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.PlanetApi;

/**
 * What VerifyCodeFragment does with an entered code: the flow checks it with the server and moves
 * on once it is verified.
 */
public abstract class OnCodeProvidedListener {

    protected final PlanetApi verifier;

    protected final FragmentActivity fragment;

    public OnCodeProvidedListener(FragmentActivity host) {
        this.fragment = host;
        this.verifier = ((PlanetMobileApplication) host.getApplicationContext()).getAppComponent().getPlanetApi();
    }

    protected abstract void verifyCode(String code, CodeResultCallback callback);

    protected abstract void onCodeVerified(String verifiedCode);

    public interface CodeResultCallback {

        void onCodeSucceeded(String code);

        void showStepError();

        void showConnectionError();
    }
}
