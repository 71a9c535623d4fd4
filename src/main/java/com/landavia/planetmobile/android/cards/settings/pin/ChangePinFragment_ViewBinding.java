/*
 * Connects ChangePinFragment's four bound fields to the inflated layout and forwards the PIN
 * field's text changes to pinCharTyped through a TextWatcher whose other two callbacks do nothing.
 * unbind() drops the target, nulls each field and removes that watcher; a second call throws
 * IllegalStateException.
 */
package com.landavia.planetmobile.android.cards.settings.pin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;

public class ChangePinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a repeated call.
   */
  private ChangePinFragment target;

  private View viewEtPin;

  private TextWatcher viewEtPinTextWatcher;

  public ChangePinFragment_ViewBinding(final ChangePinFragment target, View source) {
    this.target = target;

    View view;
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
    // Fetched as a plain View because it both fills the etPin field and receives the text watcher.
    view = Utils.findRequiredView(source, R.id.etPin, "field 'etPin' and method 'pinCharTyped'");
    target.etPin = Utils.castView(view, R.id.etPin, "field 'etPin'", EditText.class);
    // The view and the watcher are kept so unbind() can remove the exact watcher instance that was
    // added.
    viewEtPin = view;
    viewEtPinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Passes the arguments on unchanged; pinCharTyped uses only the new text's length.
        target.pinCharTyped(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPinTextWatcher);
    target.tvSubheader = Utils.findRequiredViewAsType(source, R.id.tv_fragment_subheader, "field 'tvSubheader'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.button_custom, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePinFragment target = this.target;
    // The target is copied to a local first so the fields can still be nulled after the reference
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboard = null;
    target.etPin = null;
    target.tvSubheader = null;
    target.okButton = null;

    ((TextView) viewEtPin).removeTextChangedListener(viewEtPinTextWatcher);
    viewEtPinTextWatcher = null;
    viewEtPin = null;
  }
}
