package com.landavia.planetmobile.android.cards.n2.contactless;

import com.landavia.planetmobile.android.api.PlanetApi;

import f.a.a_2;

/**
 * Builds a new ContactlessSwitcher on every get() call and gives it the service the provider
 * returns at that moment.
 */
public final class ContactlessSwitcherFactory implements a_2<ContactlessSwitcher> {
  private final a_2<PlanetApi> serviceProvider;

  public ContactlessSwitcherFactory(a_2<PlanetApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ContactlessSwitcherFactory create(a_2<PlanetApi> serviceProvider) {
    return new ContactlessSwitcherFactory(serviceProvider);
  }

    @Override 
  public ContactlessSwitcher get() {
    ContactlessSwitcher instance = new ContactlessSwitcher();
    ContactlessSwitcherInjector.injectService(instance, serviceProvider.get());
    return instance;
  }
}
