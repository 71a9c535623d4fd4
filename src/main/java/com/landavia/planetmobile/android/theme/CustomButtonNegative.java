/*
 * Button with a transparent background whose text takes theme colours that change with pressed,
 * enabled and disabled state.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.graphics.ColorUtils;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class CustomButtonNegative extends AppCompatButton {
	public CustomButtonNegative(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setBackgroundColor(Color.TRANSPARENT);
		setTextStateColors(theme);
	}

	/**
	 * Text color change enabled, disabled, pressed
	 *
	 * @param theme Theme used
	 */
	private final void setTextStateColors(Theme theme) {
		// Pressed comes before enabled because a pressed button is also enabled and the first
		// matching row wins. Disabled text uses the button color at alpha 50 of 255.
		int[][] states = new int[][] {
				new int[] {android.R.attr.state_pressed}, // pressed
				new int[] {android.R.attr.state_enabled}, // enabled
				new int[] {-android.R.attr.state_enabled}  // disabled
		};

		int[] colors = new int[] {
				theme.getButtonPressedColor(),
				theme.getButtonBackgroundColor(),
				ColorUtils.setAlphaComponent(theme.getButtonBackgroundColor(), 50)
		};

		ColorStateList csl = new ColorStateList(states, colors);

		setTextColor(csl);
	}
}
