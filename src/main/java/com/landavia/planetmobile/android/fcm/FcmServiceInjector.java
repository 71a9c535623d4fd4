/*
 * Sets the token registrar and push router on a PlanetMobileFcmService from outside it, writing
 * its fields directly with no null checks.
 */
package com.landavia.planetmobile.android.fcm;

public final class FcmServiceInjector {
    public static void setTokenRegistrar(PlanetMobileFcmService service, FcmTokenRegistrar tokenRegistrar) {
        service.tokenRegistrar = tokenRegistrar;
    }

    public static void setProcessorRouter(PlanetMobileFcmService service, PushProcessorRouter processorRouter) {
        service.processorRouter = processorRouter;
    }
}
