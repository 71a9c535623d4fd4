/*
 * Fragment base that binds annotated view fields when the view is created and releases those
 * bindings when the view is destroyed, so the fields are valid only between these two callbacks.
 */
package com.landavia.planetmobile.android.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ButterKnifeFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is only set in onViewCreated, so this relies on that callback having run
        // for the same view.
        unbinder.unbind();
    }
}
