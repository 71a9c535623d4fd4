/*
 * Writes collaborators straight into AbstractBlikAuthActivity fields: setAccount puts a PlanetApi
 * in authRepository, and setErrorHandler puts a BlikTxnTypeStringMap in transactionTypeMapper.
 */
package com.landavia.planetmobile.android.blik;

import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.api.PlanetApi;

@SuppressWarnings("all")
public final class AbstractBlikAuthActivityFieldSetter {

	public static void setAccount(AbstractBlikAuthActivity target, PlanetApi value) {
		target.authRepository = value;
	}


	public static void setErrorHandler(AbstractBlikAuthActivity target, BlikTxnTypeStringMap value) {
		target.transactionTypeMapper = value;
	}
}
