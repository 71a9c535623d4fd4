/*
 * Binds Auth3DSSummaryActivity's views into its fields and wires ok_btn, which has no field of its
 * own, to closeActivity. unbind clears the fields and the listener, and throws if called a second
 * time.
 */
package com.landavia.planetmobile.android.auth3ds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class Auth3DSSummaryActivity_ViewBinding implements Unbinder {
  private Auth3DSSummaryActivity target;

  private View okButtonView;

  public Auth3DSSummaryActivity_ViewBinding(final Auth3DSSummaryActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the quoted field name in the message.
    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    target.trxAmount = Utils.findRequiredViewAsType(source, R.id.trx_amount, "field 'trxAmount'", TextView.class);
    target.trxCurrency = Utils.findRequiredViewAsType(source, R.id.trx_currency, "field 'trxCurrency'", TextView.class);
    target.trxType = Utils.findRequiredViewAsType(source, R.id.trx_type, "field 'trxType'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.txnStatus = Utils.findRequiredViewAsType(source, R.id.txn_status_info, "field 'txnStatus'", TextView.class);
    target.successInfo = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'successInfo'", LinearLayout.class);
    target.failInfo = Utils.findRequiredViewAsType(source, R.id.fail_layout, "field 'failInfo'", LinearLayout.class);
    View view;
    // ok_btn is kept only in okButtonView so unbind can remove its listener; the activity itself
    // never holds a reference to it.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'closeActivity'");
    okButtonView = view;
    // Debounced so that a quick double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    Auth3DSSummaryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actionMenu = null;
    target.trxAmount = null;
    target.trxCurrency = null;
    target.trxType = null;
    target.merchantName = null;
    target.txnStatus = null;
    target.successInfo = null;
    target.failInfo = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
