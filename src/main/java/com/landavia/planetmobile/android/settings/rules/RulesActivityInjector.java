/*
 * Static setters that fill RulesActivity's package-private BLIK service, document repository and
 * theme fields, which onAuthenticatedCreate and the click handlers read.
 */
package com.landavia.planetmobile.android.settings.rules;

import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.theme.Theme;

public final class RulesActivityInjector {

	public static void setBlikService(RulesActivity a, BlikManager s) {a.blikService = s;};
	public static void setDocumentProvider(RulesActivity a, RulesRepository s) { a.documentProvider = s; }
	public static void setColorTheme(RulesActivity a, Theme s) {a.colorTheme = s;};

}
