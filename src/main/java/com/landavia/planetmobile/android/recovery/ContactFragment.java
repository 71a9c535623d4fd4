/*
 * Shows the contact-centre recovery step, where one button dials the support number and the other
 * moves on to code entry. ContactFragment_ViewBinding wires the clicks and the two step strings,
 * and ContactFragmentInjector sets api from outside.
 */
package com.landavia.planetmobile.android.recovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.VerifyCodeFragment;

public class ContactFragment extends InjectableFragment {

    PlanetApi api;
    @BindString(R.string.recovery_step_2_code_message_contact_center)
    String step2Message;
    @BindString(R.string.recovery_step_2_of_3)
    String stepLegend;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick
    protected void call() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the user
        // still has to place the call.
        intent.setData(Uri.parse("tel:" + getString(R.string.contact_phone_number)));
        startActivity(intent);
    }

    @OnClick
    void goToCodeFragment() {
        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        verifyCodeFragment.setMessage(step2Message);
        verifyCodeFragment.setStepLabel(stepLegend);
        // Unlike the same step in MethodSelectionFragment, no recoveryMethod argument is set on
        // the code fragment here.
        verifyCodeFragment.setCodeListener(new RecoveryCodeListener(getActivity()));
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // The code fragment replaces this one in the activity's shared details container.
        transaction.replace(R.id.details_fragment_container, verifyCodeFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recovery_contact_center_fragment, container, false);
    }
}
