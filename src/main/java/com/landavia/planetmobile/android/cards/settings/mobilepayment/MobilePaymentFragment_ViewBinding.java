/*
 * Connects MobilePaymentFragment's bound fields and click methods to the views of the inflated
 * layout. The constructor looks up each id in source, assigns the fragment's fields and installs
 * debouncing click listeners that call the fragment's two button methods. unbind() drops the
 * target, nulls every field it assigned and clears both listeners. A second unbind() throws
 * IllegalStateException.
 */
package com.landavia.planetmobile.android.cards.settings.mobilepayment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.widget.button.GooglePayButton;

/**
 * Binds each view by id and routes the two button clicks to setDefault() and disenroll(). unbind()
 * reverses every step.
 */
public class MobilePaymentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null to detect that it already ran.
   */
  private MobilePaymentFragment target;

  private View viewSetDefault;

  private View viewDisenroll;

  public MobilePaymentFragment_ViewBinding(final MobilePaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that message.
    target.googlePayButton = Utils.findRequiredViewAsType(source, R.id.add_to_google_pay, "field 'googlePayButton'", GooglePayButton.class);
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_mobile_payment_enroll, "field 'enrollmentLayout'", LinearLayout.class);
    target.managementLayout = Utils.findRequiredViewAsType(source, R.id.ll_mobile_payment_manage, "field 'managementLayout'", LinearLayout.class);
    // The button is fetched as a plain View first because the same view both fills the setDefault
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.button_mobile_payment_default, "field 'setDefault' and method 'setDefault'");
    target.setDefault = Utils.castView(view, R.id.button_mobile_payment_default, "field 'setDefault'", Button.class);
    // The clicked views are kept so unbind() can detach their listeners after the target fields are
    // nulled.
    viewSetDefault = view;
    // DebouncingOnClickListener forwards a click to doClick and suppresses further clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDefault();
      }
    });
    target.alreadyDefault = Utils.findRequiredViewAsType(source, R.id.ll_mobile_payment_already_default, "field 'alreadyDefault'", LinearLayout.class);
    target.tokenStateInfo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_payment_check_default_error, "field 'tokenStateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_mobile_payment_disenroll, "field 'disenroll' and method 'disenroll'");
    target.disenroll = Utils.castView(view, R.id.button_mobile_payment_disenroll, "field 'disenroll'", Button.class);
    viewDisenroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.disenroll();
      }
    });
  }

  @Override
  public void unbind() {
    MobilePaymentFragment target = this.target;
    // The target is read into a local before the field is cleared, so the fields below can still
    // be nulled through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.googlePayButton = null;
    target.enrollmentLayout = null;
    target.managementLayout = null;
    target.setDefault = null;
    target.alreadyDefault = null;
    target.tokenStateInfo = null;
    target.disenroll = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, which hold
    // the fragment.
    viewSetDefault.setOnClickListener(null);
    viewSetDefault = null;
    viewDisenroll.setOnClickListener(null);
    viewDisenroll = null;
  }
}
