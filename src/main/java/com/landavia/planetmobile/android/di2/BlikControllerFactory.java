/*
 * Supplies BlikManager objects by calling the held DataModule's createBlikManager on each get(),
 * keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.blik.BlikManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlikControllerFactory implements Provider<BlikManager> {
  private final DataModule module;

  public BlikControllerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public BlikManager get() {
    // A null result from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.createBlikManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlikControllerFactory create(DataModule module) {
    return new BlikControllerFactory(module);
  }
}
