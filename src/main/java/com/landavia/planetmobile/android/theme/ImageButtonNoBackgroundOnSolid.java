package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.util.AttributeSet;

import com.landavia.planetmobile.android.PlanetMobileApplication;

/**
 * Customized image buttons will get tinted as active element
 */
public class ImageButtonNoBackgroundOnSolid extends androidx.appcompat.widget.AppCompatImageButton {
	public ImageButtonNoBackgroundOnSolid(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setSrcColor(theme);
	}

	/**
	 * Sets image color using image context color - Shows as active element
	 *
	 * @param theme Theme used
	 */
	public final void setSrcColor(Theme theme) {
		// Unlike the other image buttons, this uses the active element color instead of the
		// text-on-image color.
		setColorFilter(theme.getActiveElementColor());
	}
}
