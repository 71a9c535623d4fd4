/*
 * Gives an image view a circular backing shape tinted with the theme's text-on-image color, and
 * tints its source image with the active element color; the theme is read once from the
 * application component during construction.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;

public class ImageViewOnBackground extends AppCompatImageView {

    public ImageViewOnBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {

        Theme theme = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent().getTheme();

        setBackground(theme);
        setSrcColor(theme);
    }

    private void setBackground(Theme theme) {

        Drawable shape = getResources().getDrawable(R.drawable.shape_text_view_circle);

        // SRC_ATOP keeps the shape's outline and paints the color over its opaque pixels.
        shape.setColorFilter(theme.getTextOnImageBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
        setBackground(shape);
    }

    private void setSrcColor(Theme theme) {

        // Relies on the source image that super(context, attrs) has already set from the layout
        // attributes.
        final Drawable drawable = getDrawable();

        drawable.setColorFilter(theme.getActiveElementColor(), PorterDuff.Mode.SRC_ATOP);
        setImageDrawable(drawable);
    }
}
