package com.landavia.planetmobile.android.di2;

import dagger.internal.Preconditions;

public final class PreferencesFactory {

  /**
   * Static only. A null from provideBiometricManager throws NullPointerException.
   */
  public static b.g.g.a.a_2 providePreferences(DataModule ref) {
    return Preconditions.checkNotNull(ref.provideBiometricManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
