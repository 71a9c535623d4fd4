/*
 * Connects a PinService to the views under source. It assigns the layout, keyboard, PIN field,
 * buttons and message view, forwards each text change of etPin to pinChanged, sends Next clicks to
 * next, and loads the popup strings from the resources of source's context. unbind() nulls the
 * view fields, then removes the watcher and click listener through the references it keeps.
 */
package com.landavia.planetmobile.android.service;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;

/**
 * Binds the PinService fields, the PIN text watcher and the Next click handler, and removes them
 * again in unbind().
 */
public class PinService_ViewBinding implements Unbinder {
  private PinService target;

  /**
   * The field and its watcher are kept together, since removing a text listener needs the same
   * watcher instance that was added.
   */
  private View viewEtPin;

  private TextWatcher viewEtPinTextWatcher;

  private View viewPinNext;

  public PinService_ViewBinding(final PinService target, View source) {
    this.target = target;

    View view;
    target.layoutKeyboard = Utils.findRequiredViewAsType(source, R.id.layout_keyboard, "field 'layoutKeyboard'", LinearLayout.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
    view = Utils.findRequiredView(source, R.id.etPin, "field 'etPin' and method 'pinChanged'");
    target.etPin = Utils.castView(view, R.id.etPin, "field 'etPin'", EditText.class);
    viewEtPin = view;
    // Only onTextChanged is forwarded, with the text and its start, before and count values; the
    // other two callbacks do nothing.
    viewEtPinTextWatcher = new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.pinChanged(p0, p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPinTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_pin_next, "field 'btnPinNext' and method 'next'");
    target.btnPinNext = Utils.castView(view, R.id.button_pin_next, "field 'btnPinNext'", Button.class);
    viewPinNext = view;
    // Next clicks are debounced before they reach target.next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    // The try-again button is bound as a field only; no listener is set on it here.
    target.btnPinTryAgain = Utils.findRequiredViewAsType(source, R.id.button_pin_try_again, "field 'btnPinTryAgain'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.headerError = res.getString(R.string.popup_header_error);
    target.pinToShortMessage = res.getString(R.string.error_PIN_too_short);
    target.pinEmptyMessage = res.getString(R.string.error_PIN_empty);
    target.buttonErrorOk = res.getString(R.string.popup_button_error_ok);
    target.popupInfoHeader = res.getString(R.string.popup_header_info);
    target.buttonOk = res.getString(R.string.popup_button_ok);
  }

  @Override
  public void unbind() {
    PinService target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The service's view fields are nulled first; the listener removal below relies on viewEtPin
    // and viewPinNext, which this object still holds.
    target.layoutKeyboard = null;
    target.keyboard = null;
    target.etPin = null;
    target.btnPinNext = null;
    target.btnPinTryAgain = null;
    target.tvMessage = null;

    ((TextView) viewEtPin).removeTextChangedListener(viewEtPinTextWatcher);
    viewEtPinTextWatcher = null;
    viewEtPin = null;
    viewPinNext.setOnClickListener(null);
    viewPinNext = null;
  }
}
