/*
 * Supplies LimitTypeFormatter objects by calling the held DataModule's createLimitsManager on each
 * get(), keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.settings.limits.LimitTypeFormatter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardLimitsManagerFactory implements Provider<LimitTypeFormatter> {
  private final DataModule module;

  public CardLimitsManagerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public LimitTypeFormatter get() {
    // A null result from createLimitsManager makes checkNotNull throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.createLimitsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CardLimitsManagerFactory create(DataModule module) {
    return new CardLimitsManagerFactory(module);
  }
}
