/*
 * Static setter that writes the fragment injector into the package-private field of an
 * InjectableFragmentActivity, the value its supportFragmentInjector returns.
 */
package com.landavia.planetmobile.android.activity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentActivityInjectionHelper {

    public static void setInjector(InjectableFragmentActivity injectableFragmentActivity, DispatchingAndroidInjector<Fragment> injector) {
        injectableFragmentActivity.injector = injector;
    }
}
