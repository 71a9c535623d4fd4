/*
 * Resolves, once at construction, a string resource id for each TransactionType by name. It also
 * resolves a fallback id, which is returned for any type without its own resource.
 */
package com.landavia.planetmobile.android.blik.p1;

import android.content.Context;
import android.content.res.Resources;

import app.payment.model.TransactionType;

import java.util.HashMap;
import java.util.Map;

public final class BlikTxnTypeStringMap {

    private final Map<TransactionType, Integer> typeStringIds;
    private final int unknownTypeStringId;

    public BlikTxnTypeStringMap(Context context) {
        final String pkg = context.getPackageName();
        final Resources res = context.getResources();

        typeStringIds = new HashMap<TransactionType, Integer>(TransactionType.values().length);
        // Looked up as blik_txn_type_UNKNOWN; if that resource is absent too, getIdentifier gives
        // 0, so the fallback is 0.
        unknownTypeStringId = res.getIdentifier("blik_txn_type_UNKNOWN", "string", pkg);

        for (TransactionType type : TransactionType.values()) {
            // A type named X is found as blik_txn_type_X; an id of 0 means there is no such
            // resource, and it is not stored.
            int id = res.getIdentifier("blik_txn_type_" + type.name(), "string", pkg);
            if (id != 0) {
                typeStringIds.put(type, id);
            }
        }
    }

    public int getTypeStringId(final TransactionType type) {
        // Types left out of the map, including any whose resource was missing, get the fallback id
        // instead of 0.
        return !typeStringIds.containsKey(type)
                ? unknownTypeStringId
                : typeStringIds.get(type);
    }
}
