/*
 * Dagger subcomponent that injects an AnalysisActivity; Dagger implements its Builder, which takes
 * the activity and builds the injector.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.analysis.AnalysisActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AnalysisActivitySubcomponent extends AndroidInjector<AnalysisActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnalysisActivity> {}
}
