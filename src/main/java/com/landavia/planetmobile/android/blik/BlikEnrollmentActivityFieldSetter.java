/*
 * Wires BlikEnrollmentActivity by writing its fields directly: setAccount stores the PlanetApi in
 * blikRepository, setBlikManager stores the BlikManager in blikSessionManager, and setErrorHandler
 * stores the RulesRepository in rulesManager.
 */
package com.landavia.planetmobile.android.blik;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.rules2.RulesRepository;

@SuppressWarnings("all")
public final class BlikEnrollmentActivityFieldSetter {

	public static void setAccount(BlikEnrollmentActivity target, PlanetApi value) {
		target.blikRepository = value;
	}


	public static void setBlikManager(BlikEnrollmentActivity target, BlikManager value) {
		target.blikSessionManager = value;
	}


	public static void setErrorHandler(BlikEnrollmentActivity target, RulesRepository value) {
		target.rulesManager = value;
	}
}
