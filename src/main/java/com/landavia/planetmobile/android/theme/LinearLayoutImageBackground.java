/*
 * Paints a linear layout's background with the current theme's background drawable, taken once
 * from the application component when the layout is built, so later theme changes do not reach an
 * existing view.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class LinearLayoutImageBackground extends LinearLayout {

    public LinearLayoutImageBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context);
    }

    private void applyBackground(Context context) {

        Theme theme = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent().getTheme();

        setBackground(theme.getBackgroundDrawable());
    }
}
