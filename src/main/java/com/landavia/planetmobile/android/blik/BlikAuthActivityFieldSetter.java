/*
 * Writes the given BlikManager straight into the blikManager field of BlikAuthActivity.
 */
package com.landavia.planetmobile.android.blik;

@SuppressWarnings("all")
public final class BlikAuthActivityFieldSetter {

	public static void setBlikManager(BlikAuthActivity target, BlikManager value) {
		target.blikManager = value;
	}
}
