/*
 * Radio button whose button tint is the theme's active element color when checked and dark grey
 * otherwise.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class CustomRadioButton extends AppCompatRadioButton {
	public CustomRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();

		// colorsWide[i] pairs with statesWide[i]. The empty state set is the fallback and must
		// stay last, since the first match wins.
		int[] colorsWide = {
				theme.getActiveElementColor(),
				Color.DKGRAY
		};
		int[][] statesWide = {
				new int[]{android.R.attr.state_checked},
				new int[]{}
		};

		CompoundButtonCompat.setButtonTintList(this, new ColorStateList(statesWide, colorsWide));
	}
}
