/*
 * Tints a progress dialog's spinning indicator with the theme's active element color, using a
 * throwaway ProgressBar only to get the platform's default indeterminate drawable.
 */
package com.landavia.planetmobile.android.theme;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.landavia.planetmobile.android.PlanetMobileApplication;

public class ThemedProgressDialog extends ProgressDialog {

    public ThemedProgressDialog(Context context) {
        super(context);
        applyIndeterminateTheme(context);
    }

    private void applyIndeterminateTheme(Context context) {

        Theme theme = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent().getTheme();

        ProgressBar progressBar = new ProgressBar(context);
        // mutate gives this drawable its own state, so the filter does not spread to other
        // progress bars sharing it; SRC_IN keeps its shape and replaces its color.
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable().mutate();

        indeterminateDrawable.setColorFilter(theme.getActiveElementColor(), PorterDuff.Mode.SRC_IN);
        setIndeterminateDrawable(indeterminateDrawable);
    }
}
