/*
 * Image view that tints its image with the theme's text-on-image color at construction and leaves
 * any background unchanged.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.util.AttributeSet;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class ImageViewNoBackground extends androidx.appcompat.widget.AppCompatImageView {
	public ImageViewNoBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setSrcTint(theme);
	}

	/**
	 * Sets image color using item context color
	 *
	 * @param theme Theme used
	 */
	public final void setSrcTint(Theme theme) {
		// The int overload of setColorFilter applies the color with SRC_ATOP, keeping the image's
		// transparent areas.
		setColorFilter(theme.getTextOnImageBackgroundColor());
	}
}
