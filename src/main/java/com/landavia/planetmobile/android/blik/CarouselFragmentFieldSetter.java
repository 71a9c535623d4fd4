/*
 * Puts the given BlikManager straight into CarouselFragment's blikSessionManager field.
 */
package com.landavia.planetmobile.android.blik;

@SuppressWarnings("all")
public final class CarouselFragmentFieldSetter {

	public static void setBlikManager(CarouselFragment target, BlikManager value) {
		target.blikSessionManager = value;
	}
}
