package com.landavia.planetmobile.android.terminals;

import com.landavia.planetmobile.android.api.PlanetApi;

/**
 * Exposes a field of the terminals activity to be able to set data
 */
public final class TerminalsActivityAccessor {

	/**
	 * Sets the API used by the terminals activity
	 */
	public static void setTerminalData(TerminalsActivity terminalsActivity, PlanetApi api) {
		// Direct field write, so the field must stay visible within this package.
		terminalsActivity.terminalsRepository = api;
	}

}
