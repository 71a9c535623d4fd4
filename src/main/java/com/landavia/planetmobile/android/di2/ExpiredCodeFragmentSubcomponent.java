/*
 * Dagger subcomponent that injects ExpiredCodeFragment, the class nested inside BlikCodeActivity;
 * Dagger implements its Builder, which builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikCodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExpiredCodeFragmentSubcomponent extends AndroidInjector<BlikCodeActivity.ExpiredCodeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikCodeActivity.ExpiredCodeFragment> {}
}
