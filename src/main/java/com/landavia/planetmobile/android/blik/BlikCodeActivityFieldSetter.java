/*
 * Sets BlikCodeActivity fields directly: a PlanetApi passed to setAccount goes into blikService,
 * and a BlikManager goes into blikStore.
 */
package com.landavia.planetmobile.android.blik;

import com.landavia.planetmobile.android.api.PlanetApi;

@SuppressWarnings("all")
public final class BlikCodeActivityFieldSetter {

	public static void setAccount(BlikCodeActivity target, PlanetApi value) {
		target.blikService = value;
	}


	public static void setBlikManager(BlikCodeActivity target, BlikManager value) {
		target.blikStore = value;
	}
}
