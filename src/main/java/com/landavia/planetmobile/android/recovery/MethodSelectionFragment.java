/*
 * Lets the user pick a recovery route. One button opens code entry directly, tagged with the
 * KARTOSFERA method, and the other opens ContactFragment. Both replace the current screen in the
 * same container and push a back-stack entry. MethodSelectionFragment_ViewBinding wires the
 * clicks, and MethodSelectionFragmentInjector sets api.
 */
package com.landavia.planetmobile.android.recovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;

public class MethodSelectionFragment extends InjectableFragment {

    PlanetApi api;

    @OnClick
    void goToCodeFragment() {
        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        verifyCodeFragment.setMessage(getString(R.string.recovery_step_2_code_message));
        verifyCodeFragment.setStepLabel(getString(R.string.recovery_step_2_of_3));
        verifyCodeFragment.setCodeListener(new RecoveryCodeListener(getActivity()));
        Bundle bundle = new Bundle();
        // The enum's name() string is stored, so the value reads back through
        // RecoveryMethod.valueOf.
        bundle.putString("recoveryMethod", RecoveryMethod.KARTOSFERA.name());
        verifyCodeFragment.setArguments(bundle);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.details_fragment_container, verifyCodeFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @OnClick
    void goToContactCenterFragment() {
        // The contact screen gets no arguments, because it sets up its own code step when the user
        // continues.
        ContactFragment contactCenterFragment = new ContactFragment();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.details_fragment_container, contactCenterFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recovery_method_selection_fragment, container, false);
    }
}
