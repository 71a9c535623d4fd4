/*
 * Static setters that give AnalysisActivity its API client, theme and card repository by writing
 * its package-private fields. They must run before the activity reads those fields in onResume,
 * configureChart and setupCardList.
 */
package com.landavia.planetmobile.android.analysis;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.theme.Theme;

/**
 * Sets the dependencies of {@link AnalysisActivity}.
 */
public final class AnalysisActivityInjector {
  public static void setAnalysisRepository(final AnalysisActivity activity,
                                           final PlanetApi analysisRepository) {
    activity.analysisRepository = analysisRepository;
  }

  public static void setTheme(final AnalysisActivity activity,
                                   final Theme theme) {
    activity.theme = theme;
  }

  public static void setCardRepository(final AnalysisActivity activity,
                                       final CardsRepository cardRepository) {
    activity.cardRepository = cardRepository;
  }
}
