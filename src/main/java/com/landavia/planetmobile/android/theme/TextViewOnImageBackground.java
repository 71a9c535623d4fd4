/*
 * Colors a text view with the theme's text-on-image color at construction; the public
 * setTextColor(Theme) lets callers recolor it later from another Theme.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class TextViewOnImageBackground extends AppCompatTextView {

    public TextViewOnImageBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextColor(context);
    }

    private void applyTextColor(Context context) {
        Theme theme = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent().getTheme();
        setTextColor(theme);
    }

    /**
     * Final, so no override can run from the constructor before a subclass is set up.
     */
    public final void setTextColor(Theme theme) {
        setTextColor(theme.getTextOnImageBackgroundColor());
    }
}
