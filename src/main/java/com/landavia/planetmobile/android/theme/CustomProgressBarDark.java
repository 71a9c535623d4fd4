/*
 * Progress bar whose indeterminate drawable takes the theme's active element color when
 * constructed.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class CustomProgressBarDark extends android.widget.ProgressBar {
	public CustomProgressBarDark(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private final void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		// SRC_IN replaces the drawable's colours but keeps its alpha shape. The determinate
		// progress drawable is not touched.
		this.getIndeterminateDrawable().setColorFilter(theme.getActiveElementColor(), PorterDuff.Mode.SRC_IN);
	}
}
