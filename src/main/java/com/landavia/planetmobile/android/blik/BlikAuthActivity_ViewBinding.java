/*
 * Wires BlikAuthActivity's countdown progress bar and counter text to their layout views, on top
 * of the fields the parent binding sets, and routes taps on the authorize button to
 * onAuthorizeClick. unbind reverses this and then hands off to the parent, and it may run only
 * once per binding.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class BlikAuthActivity_ViewBinding extends AbstractBlikAuthActivity_ViewBinding {
  private BlikAuthActivity activity;

  private View authorizeButton;

  public BlikAuthActivity_ViewBinding(BlikAuthActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    // Each required lookup fails when the binding is created if the layout lacks the id, so a
    // missing view shows up here rather than later.
    activity.codeCountdownProgressBar = Utils.findRequiredViewAsType(view, R.id.pb_code_countdown, "field 'codeCountdownProgressBar'", ProgressBar.class);
    activity.counter = Utils.findRequiredViewAsType(view, R.id.tv_counter, "field 'counter'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.authorize_btn, "method 'onAuthorizeClick'");
    authorizeButton = view2;
    // The debouncing listener drops a tap that arrives right after one it already handled, so a
    // quick double tap calls onAuthorizeClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onAuthorizeClick();
      }
    });
  }

  @Override
  public void unbind() {
    BlikAuthActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.codeCountdownProgressBar = null;
    activity.counter = null;

    authorizeButton.setOnClickListener(null);
    authorizeButton = null;

    super.unbind();
  }
}
