/*
 * Static setters that fill DetachActivity's package-private service fields; both must be called
 * before a detach starts.
 */
package com.landavia.planetmobile.android.settings.detach;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.LogoutManager;

public final class DetachActivityInjector {

  public static void injectDetachService(DetachActivity target, PlanetApi detachService) {
    target.detachService = detachService;
  }

  public static void injectSessionManager(DetachActivity target, LogoutManager sessionManager) {
    target.sessionManager = sessionManager;
  }
}
