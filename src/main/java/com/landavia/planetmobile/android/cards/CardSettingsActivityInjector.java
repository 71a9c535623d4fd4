/*
 * Static setters for the four fields of a CardSettingsActivity that wiring code fills in:
 * settingsStore, cardListController, themeManager and sessionHolder. Each one assigns the given
 * value directly, with no checks.
 */
package com.landavia.planetmobile.android.cards;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.util.LazyProfileLoader;

public final class CardSettingsActivityInjector {
  public static void injectSettingsStore(CardSettingsActivity adapter, ButtonStyle settingsStore) {
    adapter.settingsStore = settingsStore;
  }

  public static void injectCardListController(CardSettingsActivity adapter, LazyProfileLoader cardListController) {
    adapter.cardListController = cardListController;
  }

  public static void injectThemeManager(CardSettingsActivity adapter, Theme themeManager) {
    adapter.themeManager = themeManager;
  }

  /**
   * As in the other settings injectors, sessionHolder receives the CardsRepository.
   */
  public static void injectSessionHolder(CardSettingsActivity activity, CardsRepository cardProvider) {
    activity.sessionHolder = cardProvider;
  }
}
