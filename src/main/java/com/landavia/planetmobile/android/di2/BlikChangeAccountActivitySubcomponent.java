/*
 * Dagger subcomponent that injects a BlikChangeAccountActivity; Dagger implements its Builder,
 * which is seeded with the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikChangeAccountActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlikChangeAccountActivitySubcomponent extends AndroidInjector<BlikChangeAccountActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlikChangeAccountActivity> {}
}
