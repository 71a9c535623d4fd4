/*
 * Fills BlikTimeoutActivity fields directly: setBlikManager stores the BlikManager in
 * blikSessionManager, and setErrorHandler stores the BlikTxnTypeStringMap in
 * transactionTypeMapper.
 */
package com.landavia.planetmobile.android.blik;

import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;

@SuppressWarnings("all")
public final class BlikTimeoutActivityFieldSetter {

	public static void setBlikManager(BlikTimeoutActivity target, BlikManager value) {
		target.blikSessionManager = value;
	}


	public static void setErrorHandler(BlikTimeoutActivity target, BlikTxnTypeStringMap value) {
		target.transactionTypeMapper = value;
	}
}
