/*
 * Dagger subcomponent that injects a MobilePaymentFragment; Dagger implements its Builder, which
 * is seeded with the fragment and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.settings.mobilepayment.MobilePaymentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MobilePaymentFragmentSubcomponent extends AndroidInjector<MobilePaymentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MobilePaymentFragment> {}
}
