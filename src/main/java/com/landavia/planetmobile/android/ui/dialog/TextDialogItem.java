/*
 * Sets the text of one TextView in a dialog from either a string resource or a plain string,
 * resolved when the dialog is bound.
 */
package com.landavia.planetmobile.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TextDialogItem implements DialogItem
{
    /**
     * Zero means no resource is set, and resolveText then falls back to text.
     */
    private int textRes;
    private String text;
    protected final int viewId;

    TextDialogItem(int viewId)
    {
        this.viewId = viewId;
    }

    // A set string resource takes precedence over the plain text
    private String resolveText(Context context)
    {
        if (textRes != 0) {
            return context.getString(textRes);
        } else {
            return text;
        }
    }

    public static TextDialogItem create(int viewId)
    {
        return new TextDialogItem(viewId);
    }

    @Override
    public void bind(Dialog dialog)
    {
        View view = dialog.findViewById(viewId);
        String text = this.resolveText(dialog.getContext());

        // Null or empty text leaves the view with whatever text its layout gave it.
        if (text == null || text.isEmpty()) {
            return;
        }
        // A missing view, or one that is not a TextView, is skipped silently.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public TextDialogItem setTextRes(int textRes)
    {
        this.textRes = textRes;
        return this;
    }

    public TextDialogItem setText2(String text)
    {
        this.text = text;
        return this;
    }
}
