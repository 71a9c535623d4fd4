/*
 * Button whose background is a state list of three rounded shapes, coloured from the app theme at
 * construction. The shape is faded when disabled, uses the pressed color when pressed and the
 * button color otherwise.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.graphics.ColorUtils;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;

public class CustomButton extends AppCompatButton {
	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setBackgroundStateColors(theme);
	}

	/**
	 * Color change disabled, pressed, default
	 *
	 * @param theme Theme used
	 */
	private final void setBackgroundStateColors(Theme theme) {
		StateListDrawable state = new StateListDrawable();
		// The cast requires each shape resource to inflate as a GradientDrawable, or
		// ClassCastException is thrown.
		GradientDrawable drawableDisabled = (GradientDrawable) getResources().getDrawable(R.drawable.shape_button_rounded_corners_disabled);
		// An alpha of 50 out of 255 leaves the button color at about 20% opacity.
		drawableDisabled.setColor(ColorUtils.setAlphaComponent(theme.getButtonBackgroundColor(), 50));
		state.addState(new int[]{-android.R.attr.state_enabled}, drawableDisabled);

		GradientDrawable drawablePressed = (GradientDrawable) getResources().getDrawable(R.drawable.shape_button_rounded_corners_container);
		drawablePressed.setColor(theme.getButtonPressedColor());
		state.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);

		GradientDrawable drawableActive = (GradientDrawable) getResources().getDrawable(R.drawable.shape_button_rounded_corners_custom);
		drawableActive.setColor(theme.getButtonBackgroundColor());
		// StateListDrawable uses the first state set that matches, so this empty catch-all, added
		// last, applies only when neither disabled nor pressed matched.
		state.addState(new int[]{}, drawableActive);

		setBackgroundDrawable(state);
	}
}
