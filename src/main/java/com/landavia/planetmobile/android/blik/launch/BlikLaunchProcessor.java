/*
 * Starts an activity in response to a push message for one of two push contexts, and passes it the
 * payload field parsed by the parser for that context. The static PARSERS map picks the parser for
 * each context, and the switch in process picks the activity class, so both must handle the same
 * contexts. The context's getContext() string is used as both the payload key that is read and the
 * intent extra key that is written.
 */
package com.landavia.planetmobile.android.blik.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landavia.planetmobile.android.blik.BlikAuthActivity;
import com.landavia.planetmobile.android.blik.BlikAuthResultActivity;
import com.landavia.planetmobile.android.blik.p1.BlikAccountParser;
import com.landavia.planetmobile.android.blik.p1.BlikStatusParser;
import com.landavia.planetmobile.android.fcm.PayloadParser;
import com.landavia.planetmobile.android.fcm.PushContext;
import com.landavia.planetmobile.android.fcm.PushProcessor;
import com.landavia.planetmobile.android.util.MapUtils;

import java.util.Map;

public class BlikLaunchProcessor implements PushProcessor {
    /**
     * Shared by all instances. A context added to the switch must also be added here, or
     * PARSERS.get returns null for it.
     */
    private static final Map<PushContext, PayloadParser> PARSERS = MapUtils.twoEntryMap(
        PushContext.BLIK_AUTH, new BlikAccountParser(),
        PushContext.BLIK_AUTH_RESP, new BlikStatusParser()
    );

    private final PushContext pushContext;

    public BlikLaunchProcessor(PushContext pushContext) {
        this.pushContext = pushContext;
    }

    @Override
    public void process(Context ctx, Bundle payload) {
        Class clazz;

        switch (pushContext) {
            case BLIK_AUTH:
                clazz = BlikAuthActivity.class;
                break;
            case BLIK_AUTH_RESP:
                clazz = BlikAuthResultActivity.class;
                break;
            default:
                // Any other context is rejected before an intent is built or the payload is read.
                throw new IllegalStateException("Unexpected value: " + pushContext);
        }

        Intent intent = new Intent(ctx, clazz);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(
            pushContext.getContext(),
            PARSERS.get(pushContext).parse(payload.getString(pushContext.getContext()))
        );
        ctx.startActivity(intent);
    }
}
