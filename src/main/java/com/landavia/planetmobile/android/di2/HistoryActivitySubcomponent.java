/*
 * Dagger subcomponent that injects a HistoryActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.blik.history.HistoryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryActivity> {}
}
