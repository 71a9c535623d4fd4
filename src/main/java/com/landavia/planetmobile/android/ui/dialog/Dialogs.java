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
            if (listener != null)
                listener.onClick(v);

            // Dismiss runs only after the listener returns normally. A click before setDialog
            // finds the dialog null.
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

    public static ConfirmDialogBuilder createChoice(Context ctx)
    {
        return confirmBuilder(ctx);
    }


    /**
     * Single-button popup. Its button runs the given listener and then closes the popup.
     */
    public static class PopupDialogBuilder extends BaseDialogBuilder<PopupDialogBuilder>
    {
        private ClickHandler handler;

        protected PopupDialogBuilder(Context context)
        {
            super(context, R.layout.popup_dialog);
        }

        public Dialog build()
        {
            Dialog dialog = dialogBuilder.build();
            // A button must be set before build, otherwise handler is null here.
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
            // Repeated calls add more items for the same view. Items bind in order, so the last
            // text and listener win, and only the last handler gets the dialog.
            handler = new ClickHandler(clickListener);
            dialogBuilder.addItem(ButtonDialogItem.create2(R.id.btn_dialog).setText2(text).setClickListener(handler));
            return this;
        }

        public Dialog showDialog()
        {
            Dialog dialog = build();
            dialog.show();
            return dialog;
        }

        // The callers also name the single button and show these ways.

        public PopupDialogBuilder setButton(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder button(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder setPositiveButton(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder setDismissButton(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder setDismissButtonRes(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder setCloseButton(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder closeButton(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder okButton(int textRes)
        {
            return setButtonRes(textRes);
        }

        public PopupDialogBuilder setButton(int textRes, View.OnClickListener clickListener)
        {
            return setButtonRes(textRes, clickListener);
        }

        public PopupDialogBuilder button(int textRes, View.OnClickListener clickListener)
        {
            return setButtonRes(textRes, clickListener);
        }

        public PopupDialogBuilder setActionButton(int textRes, View.OnClickListener clickListener)
        {
            return setButtonRes(textRes, clickListener);
        }

        public PopupDialogBuilder setButtonAction(int textRes, View.OnClickListener clickListener)
        {
            return setButtonRes(textRes, clickListener);
        }

        public PopupDialogBuilder button(String text, View.OnClickListener clickListener)
        {
            return setButtonText(text, clickListener);
        }

        public PopupDialogBuilder setCancelButton(String text, View.OnClickListener clickListener)
        {
            return setButtonText(text, clickListener);
        }

        public Dialog show()
        {
            return showDialog();
        }

        public Dialog showPopup()
        {
            return showDialog();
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
            // onCancel once showDialog has attached it.
            dialogBuilder.setCancelable(false);
        }

        private ConfirmDialogBuilder addButton(String text, View.OnClickListener clickListener, int viewId)
        {
            dialogBuilder.addItem(ButtonDialogItem.create2(viewId).setText2(text).setClickListener(clickListener));
            return this;
        }

        // Cancelling the dialog acts like pressing the negative button
        private void onCancel(DialogInterface dialogInterface)
        {
            // Passes a null view, so the negative listener must accept null. The handler also
            // dismisses the dialog.
            negativeHandler.onClick(null);
        }

        public Dialog build()
        {
            Dialog dialog = dialogBuilder.build();
            // Both buttons must be set before build, otherwise one of the handlers is null.
            positiveHandler.setDialog(dialog);
            negativeHandler.setDialog(dialog);
            return dialog;
        }

        public ConfirmDialogBuilder setNegativeRes(int textRes)
        {
            return setNegativeRes(textRes, null);
        }

        public ConfirmDialogBuilder setNegativeRes(int textRes, View.OnClickListener clickListener)
        {
            return setNegativeText(context.getString(textRes), clickListener);
        }

        public ConfirmDialogBuilder setNegativeText(String text, View.OnClickListener clickListener)
        {
            // The assignment inside the call records the handler that build later gives the
            // dialog.
            return addButton(text, negativeHandler = new ClickHandler(clickListener), R.id.btn_dialog_negative);
        }

        public ConfirmDialogBuilder setPositiveRes(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveText(context.getString(textRes), clickListener);
        }

        public ConfirmDialogBuilder setPositiveText(String text, View.OnClickListener clickListener)
        {
            return addButton(text, positiveHandler = new ClickHandler(clickListener), R.id.btn_dialog_positive);
        }

        public Dialog showDialog()
        {
            Dialog dialog = build();
            // Only showDialog attaches this listener. A dialog from build() alone does not route
            // cancel to the negative handler.
            dialog.setOnCancelListener(this::onCancel);
            dialog.show();
            return dialog;
        }

        // The callers also name the two buttons and show these ways.

        public ConfirmDialogBuilder setPositiveButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder positiveButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setConfirmButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setConfirmButtonRes(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder confirmButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setActionButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder actionButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setFirstButtonRes(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setPositiveButtonRes(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setPrimaryButton(int textRes, View.OnClickListener clickListener)
        {
            return setPositiveRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setConfirmButton(String text, View.OnClickListener clickListener)
        {
            return setPositiveText(text, clickListener);
        }

        public ConfirmDialogBuilder setCancelButton(int textRes)
        {
            return setNegativeRes(textRes);
        }

        public ConfirmDialogBuilder setCancelButtonRes(int textRes)
        {
            return setNegativeRes(textRes);
        }

        public ConfirmDialogBuilder cancelButton(int textRes)
        {
            return setNegativeRes(textRes);
        }

        public ConfirmDialogBuilder setNegativeButton(int textRes)
        {
            return setNegativeRes(textRes);
        }

        public ConfirmDialogBuilder setNegativeButtonRes(int textRes)
        {
            return setNegativeRes(textRes);
        }

        public ConfirmDialogBuilder negativeButton(int textRes)
        {
            return setNegativeRes(textRes);
        }

        public ConfirmDialogBuilder setNegativeButton(int textRes, View.OnClickListener clickListener)
        {
            return setNegativeRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder negativeButton(int textRes, View.OnClickListener clickListener)
        {
            return setNegativeRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setSecondButtonRes(int textRes, View.OnClickListener clickListener)
        {
            return setNegativeRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setSecondaryButton(int textRes, View.OnClickListener clickListener)
        {
            return setNegativeRes(textRes, clickListener);
        }

        public ConfirmDialogBuilder setCancelButton(String text, View.OnClickListener clickListener)
        {
            return setNegativeText(text, clickListener);
        }

        public Dialog show()
        {
            return showDialog();
        }

        public Dialog showConfirmation()
        {
            return showDialog();
        }

        public Dialog showConfirm()
        {
            return showDialog();
        }

        public Dialog present()
        {
            return showDialog();
        }

        public Dialog display()
        {
            return showDialog();
        }

        public Dialog showChoice()
        {
            return showDialog();
        }
    }

    /**
     * Self-typed so that header and message setters return the concrete builder for chaining. The
     * (T) casts are unchecked.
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
         * Setting the header or message twice adds two items for the same view. They bind in
         * order, so the later one wins.
         */
        public T setHeaderRes(int textRes)
        {
            dialogBuilder.addTextRes(R.id.tv_header, textRes);
            return (T) this;
        }

        public T setHeaderText(String text)
        {
            dialogBuilder.addText(R.id.tv_header, text);
            return (T) this;
        }

        public T setMessageRes(int textRes)
        {
            dialogBuilder.addTextRes(R.id.tv_message, textRes);
            return (T) this;
        }

        public T setMessageText(String text)
        {
            dialogBuilder.addText(R.id.tv_message, text);
            return (T) this;
        }

        // The callers also name the header and message setters these ways.

        public T setTitle(int textRes)
        {
            return setHeaderRes(textRes);
        }

        public T title(int textRes)
        {
            return setHeaderRes(textRes);
        }

        public T setHeader(int textRes)
        {
            return setHeaderRes(textRes);
        }

        public T header(int textRes)
        {
            return setHeaderRes(textRes);
        }

        public T setTitle(String text)
        {
            return setHeaderText(text);
        }

        public T title(String text)
        {
            return setHeaderText(text);
        }

        public T setMessage(int textRes)
        {
            return setMessageRes(textRes);
        }

        public T setMessage(String text)
        {
            return setMessageText(text);
        }

        public T message(int textRes)
        {
            return setMessageRes(textRes);
        }

        public T message(String text)
        {
            return setMessageText(text);
        }
    }
}
