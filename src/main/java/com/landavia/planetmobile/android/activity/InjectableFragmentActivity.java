/*
 * FragmentActivity base that injects dependencies through the onPreCreate hook and gives
 * subclasses onCreateActivity as their start point once the user is authenticated, while exposing
 * the stored fragment injector.
 */
package com.landavia.planetmobile.android.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class InjectableFragmentActivity extends AuthGateFragmentActivity implements HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> injector;

    @Override
    protected void onPreCreate() {
        // AuthGateFragmentActivity.onCreate calls onPreCreate before super.onCreate, so fields are
        // injected before fragments are restored and before login is checked.
        AndroidInjection.inject(this);
        super.onPreCreate();
    }

    /**
     * Screens start in onCreateActivity once the user is authenticated.
     */
    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        // This runs either straight from onCreate or later from onActivityResult after a
        // successful login, and then receives the state saved when login began.
        onCreateActivity(savedInstanceState);
    }

    protected void onCreateActivity(Bundle savedInstanceState) {
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }
}
