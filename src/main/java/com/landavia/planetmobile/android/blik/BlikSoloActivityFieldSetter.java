/*
 * Writes BlikSoloActivity fields directly: setAccount puts the PlanetApi in blikRepository, and
 * setBlikManager puts the BlikManager in blikSessionManager.
 */
package com.landavia.planetmobile.android.blik;

import com.landavia.planetmobile.android.api.PlanetApi;

@SuppressWarnings("all")
public final class BlikSoloActivityFieldSetter {

	public static void setAccount(BlikSoloActivity target, PlanetApi value) {
		target.blikRepository = value;
	}


	public static void setBlikManager(BlikSoloActivity target, BlikManager value) {
		target.blikSessionManager = value;
	}
}
