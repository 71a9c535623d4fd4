/*
 * Progress bar whose indeterminate drawable is tinted with the theme's text-on-image color during
 * construction.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class CustomProgressBar extends android.widget.ProgressBar {
	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private final void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		// SRC_IN keeps only the drawable's shape and paints it entirely in the theme color.
		this.getIndeterminateDrawable().setColorFilter(theme.getTextOnImageBackgroundColor(), PorterDuff.Mode.SRC_IN);
	}
}
