/*
 * Supplies the fragment's theme. It must run before onActivityCreated, because setupKeyboard reads
 * it there.
 */
package com.landavia.planetmobile.android.auth.biometric;

import com.landavia.planetmobile.android.ButtonStyle;

public final class PinFragmentInjector {

    public static void setThemeProvider(PinWithBiometricAuthenticatorFragment instance, ButtonStyle themeProvider) {
        instance.themeProvider = themeProvider;
    }
}
