/*
 * Dagger subcomponent that injects a BlikAuthResultActivity; Dagger implements its Builder, which
 * is seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikAuthResultActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlikAuthResultActivitySubcomponent extends AndroidInjector<BlikAuthResultActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikAuthResultActivity> {}
}
