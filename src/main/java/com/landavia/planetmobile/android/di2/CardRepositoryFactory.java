/*
 * Supplies TransactionHistoryCache objects by calling the held DataModule's createCardsManager on
 * each get(), keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.TransactionHistoryCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardRepositoryFactory implements Provider<TransactionHistoryCache> {
  private final DataModule module;

  public CardRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public TransactionHistoryCache get() {
    // A null result from createCardsManager makes checkNotNull throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.createCardsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CardRepositoryFactory create(DataModule module) {
    return new CardRepositoryFactory(module);
  }
}
