/*
 * Wires the rules screen's accept button to acceptRules and removes that wiring in unbind, which
 * may run only once.
 */
package com.landavia.planetmobile.android.rules;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  private View acceptButton;

  @UiThread
  public RulesActivity_ViewBinding(final RulesActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this view. The description string names the method in the
    // resulting error message.
    acceptButton = Utils.findRequiredView(source, R.id.button_rules_accept, "method 'acceptRules'");
    // The debouncing listener ignores a second tap that arrives before it re-enables itself on the
    // main thread, so acceptances are not saved twice.
    acceptButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.acceptRules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesActivity target = this.target;
    // A second unbind finds target already null and throws, so this state guards against clearing
    // the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    acceptButton.setOnClickListener(null);
    acceptButton = null;
  }
}
