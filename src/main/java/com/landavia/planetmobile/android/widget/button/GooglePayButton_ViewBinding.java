/*
 * Wires GooglePayButton's two views by id and sends clicks on the enrollment button to
 * addToGooglePay. ButterKnife.bind in GooglePayButton uses this class, and unbind clears each
 * field and the click listener it set.
 */
package com.landavia.planetmobile.android.widget.button;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class GooglePayButton_ViewBinding implements Unbinder {
  private GooglePayButton target;

  private View view;

  /**
   * Binds the enrollment button and progress bar into the target and routes clicks to
   * addToGooglePay. The button is kept so unbind() can remove the listener.
   */
  public GooglePayButton_ViewBinding(final GooglePayButton target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enrollment, "field 'addToGooglePay' and method 'addToGooglePay'");
    target.addToGooglePay = Utils.castView(view, R.id.btn_enrollment, "field 'addToGooglePay'", ImageButton.class);
    this.view = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // wallet lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToGooglePay(v);
      }
    });
    target.googlePayProgress = Utils.findRequiredViewAsType(source, R.id.pb_enrollment, "field 'googlePayProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GooglePayButton target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addToGooglePay = null;
    target.googlePayProgress = null;

    // The listener is removed from the kept button view, so it no longer calls into the cleared
    // target.
    view.setOnClickListener(null);
    view = null;
  }
}
