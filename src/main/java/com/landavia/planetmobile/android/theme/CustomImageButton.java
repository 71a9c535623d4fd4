/*
 * Image button that tints its image with the theme's text-on-image color. Its background is a
 * three-state rounded shape like CustomButton's, but uses a different resource for the normal
 * state.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.core.graphics.ColorUtils;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;

public class CustomImageButton extends AppCompatImageButton {
	public CustomImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		// The image tint and the background are set on separate properties, so these two calls do
		// not depend on each other's order.
		setSrcColor(theme);
		setBackgroundStateColors(theme);
	}

	private void setBackgroundStateColors(Theme theme) {
		StateListDrawable state = new StateListDrawable();
		GradientDrawable drawableDisabled = (GradientDrawable) getResources().getDrawable(R.drawable.shape_button_rounded_corners_disabled);
		drawableDisabled.setColor(ColorUtils.setAlphaComponent(theme.getButtonBackgroundColor(), 50));
		// Disabled is added first and the empty catch-all last, because StateListDrawable uses the
		// first state set that matches.
		state.addState(new int[]{-android.R.attr.state_enabled}, drawableDisabled);

		GradientDrawable drawablePressed = (GradientDrawable) getResources().getDrawable(R.drawable.shape_button_rounded_corners_container);
		drawablePressed.setColor(theme.getButtonPressedColor());
		state.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);

		GradientDrawable drawableActive = (GradientDrawable) getResources().getDrawable(R.drawable.shape_button_rounded_corners);
		drawableActive.setColor(theme.getButtonBackgroundColor());
		state.addState(new int[]{}, drawableActive);

		setBackgroundDrawable(state);
	}

	/**
	 * Sets image color using text on image context color
	 *
	 * @param theme Theme used
	 */
	public final void setSrcColor(Theme theme) {
		// setColorFilter with a color uses SRC_ATOP, which replaces the image's colours while
		// keeping its transparent areas.
		setColorFilter(theme.getTextOnImageBackgroundColor());
	}
}
