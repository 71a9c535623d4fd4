/*
 * Gives back a new BlikLaunchProcessor bound to the given push context on each call, with nothing
 * cached between calls.
 */
package com.landavia.planetmobile.android.blik.launch;

import com.landavia.planetmobile.android.fcm.PushContext;
import com.landavia.planetmobile.android.fcm.PushProcessor;
import com.landavia.planetmobile.android.fcm.PushProcessorFactory;

public class BlikLaunchProcessorFactory extends PushProcessorFactory {
    @Override
    public PushProcessor createProcessor(PushContext pushContext) {
        return new BlikLaunchProcessor(pushContext);
    }
}
