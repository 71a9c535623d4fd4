/*
 * Assigns the ButtonStyle that PatternAuthenticatorFragment reads as colorScheme when it sets up
 * its views.
 */
package com.landavia.planetmobile.android.auth.pattern;

import com.landavia.planetmobile.android.ButtonStyle;

public final class PatternFragmentInjector
{
    /**
     * 注入颜色样式
     */
    public static void injectColors(PatternAuthenticatorFragment fragment, ButtonStyle buttonStyle) {
        fragment.colorScheme = buttonStyle;
    }
}
