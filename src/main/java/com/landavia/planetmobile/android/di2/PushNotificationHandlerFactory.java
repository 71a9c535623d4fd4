/*
 * Supplies FcmTokenRegistrar objects by calling the held DataModule's createFcmClient on each
 * get(), keeping no cached result.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.fcm.FcmTokenRegistrar;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushNotificationHandlerFactory implements Provider<FcmTokenRegistrar> {
  private final DataModule module;

  public PushNotificationHandlerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FcmTokenRegistrar get() {
    // A null result from createFcmClient makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.createFcmClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushNotificationHandlerFactory create(DataModule module) {
    return new PushNotificationHandlerFactory(module);
  }
}
