package com.landavia.planetmobile.android.widget.button;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.landavia.planetmobile.android.R;

public class GooglePayButton_ViewBinding implements Unbinder {
  private GooglePayButton target;

  private View view;

  /**
   * Binds the enrollment button and progress bar into the target and routes clicks to
   * addToGooglePay. The button is kept so a() can remove the listener.
   */
  public GooglePayButton_ViewBinding(final GooglePayButton target, View source) {
    this.target = target;

    View view;
    view = d_2.c(source, R.id.btn_enrollment, "field 'addToGooglePay' and method 'addToGooglePay'");
    target.addToGooglePay = d_2.b(view, R.id.btn_enrollment, "field 'addToGooglePay'", ImageButton.class);
    this.view = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.addToGooglePay(v);
      }
    });
    target.googlePayProgress = d_2.d(source, R.id.pb_enrollment, "field 'googlePayProgress'", ProgressBar.class);
  }

  @Override
  public void a() {
    GooglePayButton target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addToGooglePay = null;
    target.googlePayProgress = null;

    view.setOnClickListener(null);
    view = null;
  }
}
