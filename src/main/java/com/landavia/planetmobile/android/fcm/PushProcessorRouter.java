/*
 * Builds a processor for a push context: it reflectively instantiates a new factory from the
 * context's factory class on every call, then asks that factory for the processor.
 */
package com.landavia.planetmobile.android.fcm;

public class PushProcessorRouter {
    public PushProcessor processorFor(PushContext pushContext) {
        try {
            Class c = pushContext.assignedFactory();
            PushProcessorFactory factory = (PushProcessorFactory)c.newInstance();
            return factory.createProcessor(pushContext);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("Unable to create PushProcessor", e);
        }
    }
}
