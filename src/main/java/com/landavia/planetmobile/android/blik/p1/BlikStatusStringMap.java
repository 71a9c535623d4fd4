/*
 * Maps each TxnStatus to a string resource id that is found by name once at construction, so later
 * lookups need no resource search.
 */
package com.landavia.planetmobile.android.blik.p1;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

import payment.transaction.TxnStatus;

public class BlikStatusStringMap {

    private final Map<TxnStatus, Integer> statusStringIds;

    public BlikStatusStringMap(final Context context) {
        final String packageName = context.getPackageName();
        final Resources resources = context.getResources();

        statusStringIds = new HashMap<>(TxnStatus.values().length);

        for (TxnStatus status : TxnStatus.values()) {
            // A constant named X is looked up as blik_txn_status_X; getIdentifier returns 0 when
            // no such resource exists, and those statuses are left out of the map.
            int id = resources.getIdentifier("blik_txn_status_" + status.name(), "string", packageName);
            if (id != 0) {
                statusStringIds.put(status, id);
            }
        }
    }

    public int getStatusStringId(final TxnStatus status) {
        // Statuses without a resource give 0.
        return !statusStringIds.containsKey(status) ? 0 : statusStringIds.get(status);
    }
}
