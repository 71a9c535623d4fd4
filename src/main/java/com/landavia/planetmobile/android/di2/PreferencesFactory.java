/*
 * Holds one static helper returning the FingerprintManagerCompat that the given DataModule's
 * provideBiometricManager yields, throwing NullPointerException when that result is null.
 */
package com.landavia.planetmobile.android.di2;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Preconditions;

public final class PreferencesFactory {

  public static FingerprintManagerCompat providePreferences(DataModule ref) {
    return Preconditions.checkNotNull(ref.provideBiometricManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
