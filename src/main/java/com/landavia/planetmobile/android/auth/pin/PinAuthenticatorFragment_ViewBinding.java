/*
 * ButterKnife binding that fills etPin and keyboard and forwards each onTextChanged event from
 * etPin to the fragment's textChanged. The other two TextWatcher callbacks do nothing. The watcher
 * and the view are kept in fields so unbind can remove the listener, after which edits no longer
 * reach the fragment.
 */
package com.landavia.planetmobile.android.auth.pin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;

public class PinAuthenticatorFragment_ViewBinding implements Unbinder {
  private PinAuthenticatorFragment target;

  private View view;

  private TextWatcher textWatcher;

  public PinAuthenticatorFragment_ViewBinding(final PinAuthenticatorFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etPin, "field 'etPin' and method 'textChanged'");
    target.etPin = Utils.castView(view, R.id.etPin, "field 'etPin'", EditText.class);
    this.view = view;
    ((TextView) view).addTextChangedListener(textWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Passes the whole current text, not just the changed range, so the fragment can compare
        // the full length.
        target.textChanged(sequence, start, before, count);
      }
    });
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
  }

  @Override
  public void unbind() {
    PinAuthenticatorFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPin = null;
    target.keyboard = null;

    ((TextView) view).removeTextChangedListener(textWatcher);
    textWatcher = null;
    view = null;
  }
}
