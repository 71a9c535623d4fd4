/*
 * Static setter that writes the fragment injector into the package-private field of an
 * InjectableActivity, the value its supportFragmentInjector returns.
 */
package com.landavia.planetmobile.android.activity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class InjectionHelper {

    public static void setInjector(InjectableActivity injectableActivity, DispatchingAndroidInjector<Fragment> injector) {
        injectableActivity.injector = injector;
    }
}
