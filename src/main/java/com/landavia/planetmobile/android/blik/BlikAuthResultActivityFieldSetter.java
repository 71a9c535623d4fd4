/*
 * Fills BlikAuthResultActivity fields directly: setBlikManager stores a BlikManager in
 * sessionManager, and setResultHandler stores a BlikStatusStringMap in errorMapper.
 */
package com.landavia.planetmobile.android.blik;

import com.landavia.planetmobile.android.blik.p1.BlikStatusStringMap;

@SuppressWarnings("all")
public final class BlikAuthResultActivityFieldSetter {

	public static void setBlikManager(BlikAuthResultActivity target, BlikManager value) {
		target.sessionManager = value;
	}


	public static void setResultHandler(BlikAuthResultActivity target, BlikStatusStringMap value) {
		target.errorMapper = value;
	}
}
