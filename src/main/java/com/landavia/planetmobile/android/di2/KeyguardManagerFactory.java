/*
 * Holds one static helper that returns the given DataModule's KeyguardManager, throwing
 * NullPointerException if the module yields null.
 */
package com.landavia.planetmobile.android.di2;

import android.app.KeyguardManager;
import dagger.internal.Preconditions;

public final class KeyguardManagerFactory {

  public static KeyguardManager provideKeyguardManager(DataModule ref) {
    return Preconditions.checkNotNull(ref.provideKeyguardManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
