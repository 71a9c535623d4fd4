/*
 * Dagger subcomponent that injects a BlikEnrollmentActivity; Dagger implements its Builder, which
 * is seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikEnrollmentActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlikEnrollmentActivitySubcomponent extends AndroidInjector<BlikEnrollmentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikEnrollmentActivity> {}
}
