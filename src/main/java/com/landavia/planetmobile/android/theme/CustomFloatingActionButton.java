/*
 * Floating action button tinted from the theme at construction, with separate colours for the
 * disabled, pressed and normal states.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavia.planetmobile.android.PlanetMobileApplication;

public class CustomFloatingActionButton extends FloatingActionButton {

	public CustomFloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setBackgroundColor(theme);
	}

	private final void setBackgroundColor(Theme theme) {

		// The first matching row wins, so disabled takes precedence over pressed and the empty row
		// is the fallback. Disabled uses alpha 50 of 255.
		int[][] states = new int[][]{
				new int[]{-android.R.attr.state_enabled}, // disabled
				new int[]{android.R.attr.state_pressed},  // pressed
				new int[]{}  // active
		};

		int[] colors = new int[]{
				ColorUtils.setAlphaComponent(theme.getButtonBackgroundColor(), 50), // disabled color
				theme.getButtonPressedColor(), // pressed color
				theme.getButtonBackgroundColor() // active color
		};

		ColorStateList csl = new ColorStateList(states, colors);

		setBackgroundTintList(csl);
		// This call resolves to the inherited int overload, not back to this Theme overload, so it
		// does not recurse.
		setBackgroundColor(theme.getButtonBackgroundColor());
	}
}
