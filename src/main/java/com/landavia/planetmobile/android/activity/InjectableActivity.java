/*
 * Activity base that runs dependency injection at the start of the auth-gated lifecycle and hands
 * out the stored fragment injector to hosted fragments.
 */
package com.landavia.planetmobile.android.activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class InjectableActivity extends AuthGateActivity implements HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> injector;

    @Override
    protected void readDeeplink() {
        // Injection runs here because AuthGateActivity.onCreate calls readDeeplink first, before
        // super.onCreate and before either login or onAuthenticatedCreate, so injected fields are
        // set before subclasses use them.
        AndroidInjection.inject(this);
        super.readDeeplink();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }
}
