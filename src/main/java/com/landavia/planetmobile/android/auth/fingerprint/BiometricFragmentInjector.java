/*
 * Supplies the fragment's theme. It must be set before onViewCreated, which tints text and icons
 * with it.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

import com.landavia.planetmobile.android.ButtonStyle;

public final class BiometricFragmentInjector {

	public static void setThemeProvider(BiometricAuthenticatorFragment instance, ButtonStyle themeProvider) {
		instance.themeProvider = themeProvider;
	}

}
