/*
 * Supplies BlikStatusStringMap objects by calling the held DataModule's createBlikController on
 * each get(), keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.p1.BlikStatusStringMap;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlikPaymentListenerFactory implements Provider<BlikStatusStringMap> {
  private final DataModule module;

  public BlikPaymentListenerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public BlikStatusStringMap get() {
    // A null result from createBlikController makes checkNotNull throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.createBlikController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlikPaymentListenerFactory create(DataModule module) {
    return new BlikPaymentListenerFactory(module);
  }
}
