/*
 * Switch whose thumb and track are tinted at construction from the theme's active and inactive
 * element colors. The track is faded when checked and the thumb is faded when unchecked.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import androidx.core.graphics.ColorUtils;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class CustomSwitcher extends SwitchCompat {
	public CustomSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();

		// Row i pairs with entry i of each color array. The unchecked and checked rows already
		// cover every state, so the empty row only acts as a fallback.
		int[][] states = new int[][] {
				new int[]{-android.R.attr.state_checked},
				new int[]{android.R.attr.state_checked},
				new int[]{}
		};

		int[] colorsThumb = {
				ColorUtils.setAlphaComponent(theme.getInactiveElementColor(), 50),
				theme.getActiveElementColor(),
				ColorUtils.setAlphaComponent(theme.getInactiveElementColor(), 50)
		};
		int[] colorsTrack = {
				theme.getInactiveElementColor(),
				ColorUtils.setAlphaComponent(theme.getActiveElementColor(), 50),
				theme.getInactiveElementColor()
		};

		DrawableCompat.setTintList(DrawableCompat.wrap(this.getThumbDrawable()), new ColorStateList(states, colorsThumb));
		// SRC_ATOP paints the tint only where the thumb already has pixels. The track's tint mode
		// is not changed here.
		DrawableCompat.setTintMode(DrawableCompat.wrap(this.getThumbDrawable()), PorterDuff.Mode.SRC_ATOP);
		DrawableCompat.setTintList(DrawableCompat.wrap(this.getTrackDrawable()), new ColorStateList(states, colorsTrack));
	}
}
