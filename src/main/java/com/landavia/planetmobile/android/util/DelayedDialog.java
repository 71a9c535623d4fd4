/*
 * Progress dialog whose show waits 100 ms on the context's main looper and then shows only if
 * dismiss was not called in between, so quick operations never display it. The delayed show and
 * dismiss both lock on this object.
 */
package com.landavia.planetmobile.android.util;

import android.content.Context;
import android.os.Handler;

import com.landavia.planetmobile.android.theme.ThemedProgressDialog;

public class DelayedDialog extends ThemedProgressDialog
{
    boolean dismissed;
    private final long delayMillis = 100;

    public DelayedDialog(Context context)
    {
        super(context);
    }

    private void showIfNotDismissed()
    {
        synchronized (this) {
            if (!dismissed) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss()
    {
        synchronized (this) {
            dismissed = true;
            try {
                // Any RuntimeException from the parent dismiss is discarded, and dismissed stays
                // true either way.
                super.dismiss();
            } catch (RuntimeException ignore) {
            }
        }
    }

    // Shows the dialog after a short delay unless it was dismissed meanwhile
    @Override
    public void show()
    {
        dismissed = false;
        Handler handler = new Handler(getContext().getMainLooper());
        handler.postDelayed(this::showIfNotDismissed, delayMillis);
    }
}
