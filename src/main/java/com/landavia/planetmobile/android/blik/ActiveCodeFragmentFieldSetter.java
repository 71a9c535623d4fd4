/*
 * Assigns a BlikManager directly to the blikManager field of an ActiveCodeFragment.
 */
package com.landavia.planetmobile.android.blik;

@SuppressWarnings("all")
public final class ActiveCodeFragmentFieldSetter {

	public static void setBlikManager(ActiveCodeFragment target, BlikManager value) {
		target.blikManager = value;
	}
}
