/*
 * Turns a JSON payload string into a TxnResult with Gson, logging only that a payload arrived.
 */
package com.landavia.planetmobile.android.blik.p1;

import android.util.Log;

import com.landavia.planetmobile.android.fcm.PayloadParser;

import payment.transaction.TxnResult;

public class BlikStatusParser implements PayloadParser<TxnResult> {

    private static final String TAG = BlikStatusParser.class.getSimpleName();

    @Override
    public TxnResult parse(final String data) {
        // Payload receipt is logged at debug level before parsing, without its contents.
        Log.d(TAG, "Status payload received");
        // A new Gson is built on each call, and malformed JSON makes fromJson throw.
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        final TxnResult result = gson.fromJson(data, TxnResult.class);
        return result;
    }
}
