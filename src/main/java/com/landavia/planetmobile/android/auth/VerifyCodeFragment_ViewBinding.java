/*
 * Binds VerifyCodeFragment's views from an inflated layout and wires its events. A debounced click
 * on the OK button calls ok, and each text change in the code field calls textChanged. unbind
 * reverses this by nulling the fragment's view fields and removing both listeners, and it may run
 * only once. The OK button and code field views are kept here so their listeners can be detached
 * after the fragment's fields are cleared.
 */
package com.landavia.planetmobile.android.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;

public class VerifyCodeFragment_ViewBinding implements Unbinder {
  private VerifyCodeFragment target;

  private View buttonOkView;

  private View codeView;

  private TextWatcher codeTextWatcher;

  public VerifyCodeFragment_ViewBinding(final VerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is missing from the layout,
    // so a layout lacking a bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.button_OK, "field 'btnOk' and method 'ok'");
    target.btnOk = Utils.castView(view, R.id.button_OK, "field 'btnOk'", Button.class);
    buttonOkView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches ok
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.etCode, "field 'etCode' and method 'textChanged'");
    target.etCode = Utils.castView(view, R.id.etCode, "field 'etCode'", EditText.class);
    codeView = view;
    codeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded; the other watcher callbacks stay empty.
        target.textChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    target.tvCodeFragmentMessage = Utils.findRequiredViewAsType(source, R.id.tvCodeFragmentMessage, "field 'tvCodeFragmentMessage'", TextView.class);
    target.tvStepLabel = Utils.findRequiredViewAsType(source, R.id.tvStepLabel, "field 'tvStepLabel'", TextView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
  }

  @Override
  public void unbind() {
    VerifyCodeFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnOk = null;
    target.etCode = null;
    target.tvCodeFragmentMessage = null;
    target.tvStepLabel = null;
    target.keyboard = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
  }
}
