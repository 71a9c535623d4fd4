/*
 * Supplies the Android Context held by a DataModule, either through a Provider instance whose
 * get() asks the stored module or through a static call that takes the module as an argument.
 */
package com.landavia.planetmobile.android.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final DataModule module;

  public ContextFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(DataModule module) {
    return new ContextFactory(module);
  }

  /**
   * Performs the same null-checked lookup as get() without creating a factory object.
   */
  public static Context provideContext(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
