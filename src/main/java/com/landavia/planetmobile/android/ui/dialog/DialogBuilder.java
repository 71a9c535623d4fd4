/*
 * Collects dialog items, then build creates a dialog with no title and a transparent window
 * background, inflates the given layout and binds every item to it in the order they were added.
 * Cancelable stays false until setCancelable is called.
 */
package com.landavia.planetmobile.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class DialogBuilder
{

    private final int layoutRes;
    private final Context context;
    private final List<DialogItem> items = new ArrayList<>();

    private boolean cancelable;

    public DialogBuilder(Context context, int layoutRes)
    {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public DialogBuilder addTextRes(int viewId, int textRes)
    {
        items.add(TextDialogItem.create(viewId).setTextRes(textRes));
        return this;
    }

    public DialogBuilder addText(int viewId, String text)
    {
        items.add(TextDialogItem.create(viewId).setText2(text));
        return this;
    }

    public DialogBuilder addItem(DialogItem item)
    {
        items.add(item);
        return this;
    }

    public Dialog build()
    {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The feature request has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);

        dialog.setContentView(layoutRes);

        // Items run in insertion order, so when two items target the same view the later one's
        // text or listener wins.
        for (DialogItem item: items)
            item.bind(dialog);

        return dialog;
    }

    public DialogBuilder setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
        return this;
    }
}
