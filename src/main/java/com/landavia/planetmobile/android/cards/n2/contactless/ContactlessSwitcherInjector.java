/*
 * Sets ContactlessSwitcher's package-private service field from outside;
 * ContactlessSwitcherFactory calls it.
 */
package com.landavia.planetmobile.android.cards.n2.contactless;

import com.landavia.planetmobile.android.api.PlanetApi;

public final class ContactlessSwitcherInjector {
  public static void injectService(ContactlessSwitcher instance, PlanetApi service) {
    instance.service = service;
  }
}
