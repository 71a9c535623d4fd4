/*
 * Base for the factories that build the PushProcessor for a PushContext. PushProcessorRouter
 * creates them reflectively, so each one needs a public no-argument constructor.
 */
package com.landavia.planetmobile.android.fcm;

public abstract class PushProcessorFactory {
    public abstract PushProcessor createProcessor(PushContext context);
}
