package com.landavia.planetmobile.android.recovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t;

import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;

/**
 * First recovery screen. The user either enters a code directly or goes to the contact-center
 * route.
 */
public class MethodSelectionFragment extends InjectableFragment {

    PlanetApi api;

    @OnClick
    void goToCodeFragment() {
        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        verifyCodeFragment.setMessage(O(R.string.recovery_step_2_code_message));
        verifyCodeFragment.setStepLabel(O(R.string.recovery_step_2_of_3));
        verifyCodeFragment.setCodeListener(new RecoveryCodeListener(o()));
        // The route is passed as the enum's name() under "recoveryMethod", so renaming the
        // KARTOSFERA constant changes the value the code screen receives.
        Bundle bundle = new Bundle();
        bundle.putString("recoveryMethod", RecoveryMethod.KARTOSFERA.name());
        verifyCodeFragment.p1(bundle);
        t transaction = A().i();
        transaction.p(R.id.details_fragment_container, verifyCodeFragment);
        transaction.g(null);
        transaction.i();
    }

    @OnClick
    void goToContactCenterFragment() {
        // Only opens ContactFragment; the code step is reached from there.
        ContactFragment contactCenterFragment = new ContactFragment();
        t transaction = A().i();
        transaction.p(R.id.details_fragment_container, contactCenterFragment);
        transaction.g(null);
        transaction.i();
    }

    @Override
    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recovery_method_selection_fragment, container, false);
    }
}
