/*
 * Image button that only tints its image with the theme's text-on-image color at construction,
 * leaving the background as declared.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class CustomImageButtonNoBackground extends AppCompatImageButton {
	public CustomImageButtonNoBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setSrcColor(theme);
	}

	/**
	 * Sets image color using text on image context color
	 *
	 * @param theme Theme used
	 */
	public final void setSrcColor(Theme theme) {
		// One color filter applies in every state, so pressed and disabled images keep this same
		// tint.
		setColorFilter(theme.getTextOnImageBackgroundColor());
	}
}
