/*
 * Connects Auth3DSDetailsActivity to its inflated layout. The constructor finds each required view
 * by id, casts it and stores it in the matching activity field. It then attaches click listeners
 * that call cancelTransaction, closeActivity and confirmTransaction. The three button views are
 * kept so unbind can detach their listeners and drop every field reference. unbind may run only
 * once.
 */
package com.landavia.planetmobile.android.auth3ds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomButton;

public class Auth3DSDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private Auth3DSDetailsActivity target;

  private View cancelButtonView;

  private View okButtonView;

  private View authorizeButtonView;

  public Auth3DSDetailsActivity_ViewBinding(final Auth3DSDetailsActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, an exception is thrown whose message
    // includes the quoted description, so a layout mismatch fails here rather than later.
    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    target.trxAmount = Utils.findRequiredViewAsType(source, R.id.trx_amount, "field 'trxAmount'", TextView.class);
    target.trxCurrency = Utils.findRequiredViewAsType(source, R.id.trx_currency, "field 'trxCurrency'", TextView.class);
    target.trxType = Utils.findRequiredViewAsType(source, R.id.trx_type, "field 'trxType'", TextView.class);
    target.trxDate = Utils.findRequiredViewAsType(source, R.id.trx_date, "field 'trxDate'", TextView.class);
    target.trxDateRecurring = Utils.findRequiredViewAsType(source, R.id.trx_date_recurring, "field 'trxDateRecurring'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNumber'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    // Each button view is looked up once and then used both to fill its field and to register its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'cancelTransaction'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // does not send the cancel request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTransaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'closeActivity'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", CustomButton.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.authorize_btn, "field 'authorizeBtn' and method 'confirmTransaction'");
    target.authorizeBtn = Utils.castView(view, R.id.authorize_btn, "field 'authorizeBtn'", CustomButton.class);
    authorizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmTransaction();
      }
    });
  }

  @Override
  public void unbind() {
    Auth3DSDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actionMenu = null;
    target.trxAmount = null;
    target.trxCurrency = null;
    target.trxType = null;
    target.trxDate = null;
    target.trxDateRecurring = null;
    target.merchantName = null;
    target.deviceName = null;
    target.cardImg = null;
    target.cardNumber = null;
    target.detailsLayout = null;
    target.infoLayout = null;
    target.cancelBtn = null;
    target.okBtn = null;
    target.authorizeBtn = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    authorizeButtonView.setOnClickListener(null);
    authorizeButtonView = null;
  }
}
