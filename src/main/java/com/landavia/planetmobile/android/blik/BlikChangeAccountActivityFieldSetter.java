/*
 * Injects three collaborators into BlikChangeAccountActivity by direct field writes: the PlanetApi
 * from setAccount becomes blikService, the BlikManager becomes blikStore, and the RulesRepository
 * from setErrorHandler becomes enrolmentManager.
 */
package com.landavia.planetmobile.android.blik;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.rules2.RulesRepository;

@SuppressWarnings("all")
public final class BlikChangeAccountActivityFieldSetter {

	public static void setAccount(BlikChangeAccountActivity target, PlanetApi value) {
		target.blikService = value;
	}


	public static void setBlikManager(BlikChangeAccountActivity target, BlikManager value) {
		target.blikStore = value;
	}


	public static void setErrorHandler(BlikChangeAccountActivity target, RulesRepository value) {
		target.enrolmentManager = value;
	}
}
