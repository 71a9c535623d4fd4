/*
 * Assigns a CardSettingsFragment's contactlessUpdater, SharedPreferences and cardProvider fields.
 * Each setter stores its argument as given, and they may be called in any order.
 */
package com.landavia.planetmobile.android.cards;

import android.content.SharedPreferences;

import com.landavia.planetmobile.android.cards.n2.contactless.ContactlessSwitcher;

public final class CardSettingsFragmentInjector {
  public static void injectContactlessUpdater(CardSettingsFragment adapter,
                              ContactlessSwitcher contactlessUpdater) {
    adapter.contactlessUpdater = contactlessUpdater;
  }

  public static void injectPreferences(CardSettingsFragment adapter, SharedPreferences preferences) {
    adapter.preferences = preferences;
  }

  public static void injectCardProvider(CardSettingsFragment adapter, CardsRepository cardProvider) {
    adapter.cardProvider = cardProvider;
  }
}
