/*
 * Static setters that fill PinChangeActivity's package-private keyboard style, API and color theme
 * fields from outside the class.
 */
package com.landavia.planetmobile.android.settings.pinchange;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.Theme;

public final class PinChangeInjector {

	/**
	 * setPrefs fills keyboardTheme, not a preferences field.
	 */
	public static void setPrefs(PinChangeActivity a, ButtonStyle s) { a.keyboardTheme = s; };
	public static void setStorage(PinChangeActivity a, PlanetApi s) { a.storage = s;};
	public static void setColorTheme(PinChangeActivity a, Theme s) {a.colorTheme = s;};

}
