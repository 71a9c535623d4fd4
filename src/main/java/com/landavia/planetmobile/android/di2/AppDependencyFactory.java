/*
 * Supplies InstanceIdStore objects by calling the held DataModule's createInstanceIdStore on each
 * get(), keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.InstanceIdStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDependencyFactory implements Provider<InstanceIdStore> {
  private final DataModule module;

  public AppDependencyFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public InstanceIdStore get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never see null.
    return Preconditions.checkNotNull(module.createInstanceIdStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppDependencyFactory create(DataModule module) {
    return new AppDependencyFactory(module);
  }
}
