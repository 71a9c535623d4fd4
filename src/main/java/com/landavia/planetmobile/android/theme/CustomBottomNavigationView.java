/*
 * Bottom navigation bar that, on construction, tints item icons and titles with the theme's active
 * color when checked and with a fixed inactive color resource otherwise.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;

public class CustomBottomNavigationView extends BottomNavigationView {

	public CustomBottomNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTheme(context);
	}

	private void applyTheme(Context context) {
		PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
		Theme theme = app.getAppComponent().getTheme();
		setActiveIconAndTitleColor(theme);
	}

	/**
	 * Accent color for currently active navigation item
	 *
	 * @param theme Theme used
	 */
	private void setActiveIconAndTitleColor(Theme theme) {
		// ColorStateList picks the first matching row, so the empty default row must stay last or
		// it would hide the checked color.
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_checked }, // checked
				new int[] { } // default
		};

		int[] colors = new int[] {
				theme.getActiveElementColor(), // active color
				getResources().getColor(R.color.bottom_nav_icon_inactive) // inactive color
		};

		ColorStateList csl = new ColorStateList(states, colors);

		// The same list drives both the icons and the labels, so they always change together.
		setItemIconTintList(csl);
		setItemTextColor(csl);
	}
}
