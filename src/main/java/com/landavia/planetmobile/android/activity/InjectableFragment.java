/*
 * Fragment base that runs dependency injection in onCreate before the superclass call, so injected
 * fields are set before the view is created and bound.
 */
package com.landavia.planetmobile.android.activity;

import android.os.Bundle;

import dagger.android.support.AndroidSupportInjection;

public abstract class InjectableFragment extends ButterKnifeFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
