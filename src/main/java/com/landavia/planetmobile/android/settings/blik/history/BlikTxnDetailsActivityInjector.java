/*
 * Stores the given BlikTxnTypeStringMap in BlikTxnDetailsActivity's transactionTypeFormatter
 * field.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;

public final class BlikTxnDetailsActivityInjector {
    public static void injectListener(BlikTxnDetailsActivity activity, BlikTxnTypeStringMap blikTxnTypeStringMap) {
        activity.transactionTypeFormatter = blikTxnTypeStringMap;
    }
}
