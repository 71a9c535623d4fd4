/*
 * Stores the given BlikManager directly in BlikActivity's blikManager field.
 */
package com.landavia.planetmobile.android.blik;

@SuppressWarnings("all")
public final class BlikActivityFieldSetter {

	public static void setBlikManager(BlikActivity target, BlikManager value) {
		target.blikManager = value;
	}
}
