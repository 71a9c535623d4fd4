/*
 * Supplies BlikTxnTypeStringMap objects by calling the held DataModule's createBlikPresenter on
 * each get(), keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlikPaymentErrorHandlerFactory implements Provider<BlikTxnTypeStringMap> {
  private final DataModule module;

  public BlikPaymentErrorHandlerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public BlikTxnTypeStringMap get() {
    // A null result from createBlikPresenter makes checkNotNull throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.createBlikPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlikPaymentErrorHandlerFactory create(DataModule module) {
    return new BlikPaymentErrorHandlerFactory(module);
  }
}
