/*
 * Supplies BlikHistoryCache objects by calling the held DataModule's createHistoryManager on each
 * get(), keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.settings.blik.history.BlikHistoryCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlikHistoryPresenterFactory implements Provider<BlikHistoryCache> {
  private final DataModule module;

  public BlikHistoryPresenterFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public BlikHistoryCache get() {
    // A null result from createHistoryManager makes checkNotNull throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.createHistoryManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlikHistoryPresenterFactory create(DataModule module) {
    return new BlikHistoryPresenterFactory(module);
  }
}
