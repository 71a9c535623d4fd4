/*
 * Assigns the ButtonStyle that PinAuthenticatorFragment reads as colorScheme in setupViews.
 */
package com.landavia.planetmobile.android.auth.pin;

import com.landavia.planetmobile.android.ButtonStyle;

public final class PinFragmentInjector
{
    /**
     * 注入颜色样式
     */
    public static void injectColors(PinAuthenticatorFragment fragment, ButtonStyle buttonStyle) {
        fragment.colorScheme = buttonStyle;
    }
}
