/*
 * Text label that colours its text with the app theme's active element color as soon as it is
 * constructed.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class ActiveElementLabel extends AppCompatTextView {

	public ActiveElementLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		// The cast requires the application context to be PlanetMobileApplication, or construction
		// fails with ClassCastException.
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setTextColor(theme);
	}

	/**
	 * Sets text color using active element color
	 *
	 * @param theme Theme used
	 */
	public final void setTextColor(Theme theme) {
		setTextColor(theme.getActiveElementColor());

	}
}
