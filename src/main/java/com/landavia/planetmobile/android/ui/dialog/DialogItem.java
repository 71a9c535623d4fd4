/*
 * One dialog part that applies itself to a dialog's inflated views.
 */
package com.landavia.planetmobile.android.ui.dialog;

import android.app.Dialog;

public interface DialogItem
{
    void bind(Dialog dialog);
}
