/*
 * Provider that builds a fresh ContactlessSwitcher on each get() and fills its service field with
 * a PlanetApi taken from the wrapped provider.
 */
package com.landavia.planetmobile.android.cards.n2.contactless;

import com.landavia.planetmobile.android.api.PlanetApi;

import javax.inject.Provider;

public final class ContactlessSwitcherFactory implements Provider<ContactlessSwitcher> {
  private final Provider<PlanetApi> serviceProvider;

  public ContactlessSwitcherFactory(Provider<PlanetApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ContactlessSwitcherFactory create(Provider<PlanetApi> serviceProvider) {
    return new ContactlessSwitcherFactory(serviceProvider);
  }

    @Override 
  public ContactlessSwitcher get() {
    ContactlessSwitcher instance = new ContactlessSwitcher();
    // serviceProvider.get() is called on every get(), so each switcher receives whatever instance
    // that provider hands out at that moment.
    ContactlessSwitcherInjector.injectService(instance, serviceProvider.get());
    return instance;
  }
}
