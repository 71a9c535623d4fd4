/*
 * Assigns the given BlikManager directly to the blikManager field of
 * BlikOperationAuthenticationActivity.
 */
package com.landavia.planetmobile.android.blik;

@SuppressWarnings("all")
public final class BlikOperationAuthenticationActivityFieldSetter {

	public static void setBlikManager(BlikOperationAuthenticationActivity target, BlikManager value) {
		target.blikManager = value;
	}
}
