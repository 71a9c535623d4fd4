/*
 * Maps the context string carried by a push message to one of four kinds, each tied to the factory
 * class that builds its processor. PushProcessorRouter instantiates the class returned by
 * assignedFactory.
 */
package com.landavia.planetmobile.android.fcm;

import com.landavia.planetmobile.android.auth3ds.push.Auth3DSPushHandlerFactory;
import com.landavia.planetmobile.android.blik.launch.BlikLaunchProcessorFactory;

public enum PushContext {
    /**
     * Two constants share one factory class; the router passes the constant to createProcessor, so
     * one factory serves both.
     */
    BLIK_AUTH("auth-request", BlikLaunchProcessorFactory.class),
    BLIK_AUTH_RESP("auth-result", BlikLaunchProcessorFactory.class),
    AUTH_3DS("auth-3ds", Auth3DSPushHandlerFactory.class),
    AUTH_3DS_CANCEL("auth-3ds-cancel", Auth3DSPushHandlerFactory.class);

    String context;
    Class factory;

    /**
     * Scans all constants and compares ignoring case, so "AUTH-3DS" matches AUTH_3DS. A null or
     * unknown string ends in IllegalArgumentException, never a null return.
     */
    public static PushContext of(String context) {
        for (PushContext ctx : PushContext.values()) {
            if (ctx.getContext().equalsIgnoreCase(context))
                return ctx;
        }

        throw new IllegalArgumentException("Unknown PUSH context: " + context);
    }

    PushContext(String context, Class factory) {
        this.context = context;
        this.factory = factory;
    }

    public String getContext() {
        return context;
    }

    public Class assignedFactory() {
        return factory;
    }
}
