/*
 * Fills the action menu and text-view fields of a BlikTxnDetailsActivity from an inflated layout,
 * and clears them again. The constructor looks up fourteen views by id and casts each one to its
 * expected type. unbind nulls the same fourteen fields and may be called once only.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class BlikTxnDetailsActivity_ViewBinding implements Unbinder {
  private BlikTxnDetailsActivity target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so a layout lacking
   * any of the fourteen views fails here rather than later in showTransaction.
   */
  public BlikTxnDetailsActivity_ViewBinding(BlikTxnDetailsActivity target, View source) {
    this.target = target;

    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
    target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'tvLine4'", TextView.class);
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tvTransactionId'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
    target.tvTransactionCurrency = Utils.findRequiredViewAsType(source, R.id.tv_transaction_currency, "field 'tvTransactionCurrency'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvTransactionMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_transaction_merchant_name, "field 'tvTransactionMerchantName'", TextView.class);
    target.tvTransactionMerchantStreet = Utils.findRequiredViewAsType(source, R.id.tv_transaction_merchant_street, "field 'tvTransactionMerchantStreet'", TextView.class);
    target.tvTransactionMerchantCity = Utils.findRequiredViewAsType(source, R.id.tv_transaction_merchant_city, "field 'tvTransactionMerchantCity'", TextView.class);
    target.tvTransactionMerchantCountry = Utils.findRequiredViewAsType(source, R.id.tv_transaction_merchant_country, "field 'tvTransactionMerchantCountry'", TextView.class);
    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
  }

  /**
   * No listeners are attached by this class, so unbinding only has to null the activity's fields.
   */
  @Override
  public void unbind() {
    BlikTxnDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call hits the IllegalStateException
    // above.
    this.target = null;

    target.tvTransactionType = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.tvLine4 = null;
    target.tvTransactionId = null;
    target.tvTransactionAmount = null;
    target.tvTransactionCurrency = null;
    target.tvTransactionDate = null;
    target.tvTransactionMerchantName = null;
    target.tvTransactionMerchantStreet = null;
    target.tvTransactionMerchantCity = null;
    target.tvTransactionMerchantCountry = null;
    target.actionMenu = null;
  }
}
