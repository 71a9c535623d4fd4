/*
 * Image view that, when constructed, loads the active card-setting shape drawable and fills it
 * with the theme's active element color.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;

public class ImageViewCardSetting extends androidx.appcompat.widget.AppCompatImageView {
	public ImageViewCardSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setBackground(theme);
	}

	public final void setBackground(Theme theme) {
		// setBackground(Theme) overloads View.setBackground(Drawable) by parameter type, so the
		// inherited setter stays available. The cast requires the resource to be a
		// GradientDrawable.
		GradientDrawable drawableActive = (GradientDrawable) getResources().getDrawable(R.drawable.shape_card_setting_icon_active);
		drawableActive.setColor(theme.getActiveElementColor());
	}
}
