package com.landavia.planetmobile.android.blik.p1;

import android.util.Log;

import com.landavia.planetmobile.android.fcm.PayloadParser;

import payment.transaction.TxnReference;

public class BlikAccountParser implements PayloadParser<TxnReference> {
    private static final String TAG = BlikAccountParser.class.getSimpleName();

    @Override
    public TxnReference parse(final String data) {
        // A short notice is logged at debug level before parsing; the payload itself is not.
        Log.d(TAG, "Parsing payload");
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        // A new parser instance is built for each payload, so no state carries over between calls.
        final TxnReference result = gson.fromJson(data, TxnReference.class);
        return result;
    }
}
