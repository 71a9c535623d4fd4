/*
 * Extends a text item with an optional click listener, which is attached to the same view after
 * the text is set when the dialog is bound; the setters return this type so calls can keep
 * chaining to setClickListener.
 */
package com.landavia.planetmobile.android.ui.dialog;

import android.app.Dialog;
import android.view.View;

public class ButtonDialogItem extends TextDialogItem
{
    private View.OnClickListener clickListener;

    public ButtonDialogItem(int viewId)
    {
        super(viewId);
    }

    public static ButtonDialogItem create2(int viewId)
    {
        return new ButtonDialogItem(viewId);
    }

    @Override
    public void bind(Dialog dialog)
    {
        // Text is applied first through the parent; with no listener set, the view's existing
        // click behavior is left unchanged.
        super.bind(dialog);
        if (clickListener != null) {
            dialog.findViewById(viewId).setOnClickListener(clickListener);
        }
    }

    @Override
    public ButtonDialogItem setTextRes(int textRes)
    {
        super.setTextRes(textRes);
        return this;
    }

    @Override
    public ButtonDialogItem setText2(String text)
    {
        super.setText2(text);
        return this;
    }

    public ButtonDialogItem setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
        return this;
    }
}
