/*
 * Fluent builders for two fixed layouts: a popup with one button, and a confirmation with positive
 * and negative buttons. Each wraps a DialogBuilder that gets title, message and button items.
 * Button listeners are wrapped in ClickHandler, so a click runs the caller's listener and then
 * dismisses the dialog. build hands the created dialog to each handler, and show builds the dialog
 * and then displays it.
 */
package com.landavia.planetmobile.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.landavia.planetmobile.android.R;

public final class Dialogs
{

    // Runs the wrapped listener and then dismisses the dialog
    private static class ClickHandler implements View.OnClickListener
    {
        private final View.OnClickListener listener;
        /**
         * Stays null until the owning builder's build supplies the dialog that onClick dismisses.
         */
        private Dialog dialog;

        public ClickHandler(View.OnClickListener listener)
        {
            this.listener = listener;
        }

        public void setDialog(Dialog dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v)
        {
            // A null listener is allowed, so a button can act as a plain close button.
            if (listener != null)
                listener.onClick(v);

            dialog.dismiss();
        }
    }

    public static PopupDialogBuilder popupBuilder(Context ctx)
    {
        return new PopupDialogBuilder(ctx);
    }

    public static ConfirmDialogBuilder confirmBuilder(Context ctx)
    {
        return new ConfirmDialogBuilder(ctx);
    }


    public static class PopupDialogBuilder extends BaseDialogBuilder<PopupDialogBuilder>
    {
        private ClickHandler handler;

        protected PopupDialogBuilder(Context context)
        {
            super(context, R.layout.popup_dialog);
        }

        /**
         * A button must be set first, because handler is only created by setButtonText and is
         * given the new dialog here.
         */
        public Dialog build()
        {
            Dialog dialog = dialogBuilder.build();
            handler.setDialog(dialog);
            return dialog;
        }

        public PopupDialogBuilder setButtonRes(int textRes)
        {
            return setButtonRes(textRes, null);
        }

        public PopupDialogBuilder setButtonRes(int textRes, View.OnClickListener clickListener)
        {
            return setButtonText(context.getString(textRes), clickListener);
        }

        public PopupDialogBuilder setButtonText(String text)
        {
            return setButtonText(text, null);
        }

        public PopupDialogBuilder setButtonText(String text, View.OnClickListener clickListener)
        {
            // Calling this again replaces handler and adds another item for the same view; the
            // later item binds last, so its text and listener are the ones that take effect.
            handler = new ClickHandler(clickListener);
            dialogBuilder.addItem(ButtonDialogItem.create2(R.id.btn_dialog).setText2(text).setClickListener(handler));
            return this;
        }

        public Dialog show()
        {
            Dialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public static class ConfirmDialogBuilder extends BaseDialogBuilder<ConfirmDialogBuilder>
    {
        private ClickHandler positiveHandler;
        private ClickHandler negativeHandler;

        protected ConfirmDialogBuilder(Context context)
        {
            super(context, R.layout.confirm_dialog);
            // Back press and outside touch cannot cancel it. An explicit cancel() still reaches
            // onCancel once show has attached it.
            dialogBuilder.setCancelable(false);
        }

        /**
         * Both buttons go through here; the ClickHandler stored in the caller's field is the
         * listener installed on the view.
         */
        private ConfirmDialogBuilder addButton(String text, View.OnClickListener clickListener, int viewId)
        {
            dialogBuilder.addItem(ButtonDialogItem.create2(viewId).setText2(text).setClickListener(clickListener));
            return this;
        }

        // Cancelling the dialog acts like pressing the negative button
        private void onCancel(DialogInterface dialogInterface)
        {
            // Passes a null view to the caller's negative listener, so that listener must not rely
            // on its argument when a cancel triggers it.
            negativeHandler.onClick(null);
        }

        /**
         * Both setCancelButton and setPositiveButton must have been called before this, since each
         * handler receives the dialog here.
         */
        public Dialog build()
        {
            Dialog dialog = dialogBuilder.build();
            positiveHandler.setDialog(dialog);
            negativeHandler.setDialog(dialog);
            return dialog;
        }

        public ConfirmDialogBuilder setCancelButton(int textRes)
        {
            return setCancelButton(textRes, null);
        }

        public ConfirmDialogBuilder setCancelButton(int textRes, View.OnClickListener clickListener)
        {
            return setCancelButton(context.getString(textRes), clickListener);
        }

        public ConfirmDialogBuilder setCancelButton(String text, View.OnClickListener clickListener)
        {
            // The assignment inside the call stores the handler in negativeHandler, which onCancel
            // also uses.
            return addButton(text, negativeHandler = new ClickHandler(clickListener), R.id.btn_dialog_negative);
        }

        public ConfirmDialogBuilder setPositiveButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveButton(context.getString(textRes), clickListener);
        }

        public ConfirmDialogBuilder setPositiveButton(String text, View.OnClickListener clickListener)
        {
            return addButton(text, positiveHandler = new ClickHandler(clickListener), R.id.btn_dialog_positive);
        }

        public Dialog show()
        {
            Dialog dialog = build();
            // Only show attaches this listener. A dialog from build() alone does not route
            // cancel to the negative handler.
            dialog.setOnCancelListener(this::onCancel);
            dialog.show();
            return dialog;
        }
    }

    /**
     * Shared base that uses a self-referencing type parameter, so the unchecked casts return the
     * concrete builder and chained calls keep its button methods. Title and message go to
     * tv_header and tv_message in whichever layout the subclass passes.
     */
    public abstract static class BaseDialogBuilder<T extends BaseDialogBuilder<T>>
    {
        protected final Context context;
        protected final DialogBuilder dialogBuilder;

        protected BaseDialogBuilder(Context context, int layoutRes)
        {
            this.context = context;
            this.dialogBuilder = new DialogBuilder(context, layoutRes);
        }

        /**
         * Each call adds a new item, so after two setTitle calls both are bound and the last
         * non-empty text is what remains.
         */
        public T setTitle(int textRes)
        {
            dialogBuilder.addTextRes(R.id.tv_header, textRes);
            return (T) this;
        }

        public T setTitle(String text)
        {
            dialogBuilder.addText(R.id.tv_header, text);
            return (T) this;
        }

        public T setMessage(int textRes)
        {
            dialogBuilder.addTextRes(R.id.tv_message, textRes);
            return (T) this;
        }

        public T setMessage(String text)
        {
            dialogBuilder.addText(R.id.tv_message, text);
            return (T) this;
        }
    }
}
