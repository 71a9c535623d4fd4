/*
 * Connects a BlikSoloActivity to its inflated layout. The constructor finds the action menu and
 * eight settings rows by resource id and stores each in the activity's field. Each row also gets a
 * debounced click listener that calls the matching activity method. This object keeps its own
 * references to the row views so that unbind can detach those listeners later. unbind may run
 * once, after construction: it nulls the activity's fields, removes every row listener and drops
 * the references.
 */
package com.landavia.planetmobile.android.settings.blik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.SettingsItem;

public class BlikSoloActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private BlikSoloActivity target;

  /**
   * The row views are kept apart from the activity's fields so their listeners can still be
   * cleared after unbind has nulled those fields.
   */
  private View viewPaymentBlock;

  private View viewCurrentAccount;

  private View viewLimits;

  private View viewHistory;

  private View viewQuickPayments;

  private View viewAuthMethod;

  private View viewRules;

  private View viewAppInfo;

  private View viewLogout;

  /**
   * findRequiredView throws when an id is absent from source, so construction fails unless the
   * layout holds all nine views. Each row is looked up once and then used for both the typed field
   * and the listener.
   */
  public BlikSoloActivity_ViewBinding(final BlikSoloActivity target, View source) {
    this.target = target;

    // One temporary, reused for each row in turn.
    View view;
    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    view = Utils.findRequiredView(source, R.id.blik_settings_item_payment_block, "field 'itemPaymentBlock' and method 'setupBlikPayment'");
    // castView checks that the found view is a SettingsItem; the description string only goes into
    // the error thrown when it is not.
    target.itemPaymentBlock = Utils.castView(view, R.id.blik_settings_item_payment_block, "field 'itemPaymentBlock'", SettingsItem.class);
    viewPaymentBlock = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap starts setupBlikPayment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setupBlikPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.blik_settings_item_current_account, "field 'itemCurrentAccount' and method 'openChangeBlikAccount'");
    target.itemCurrentAccount = Utils.castView(view, R.id.blik_settings_item_current_account, "field 'itemCurrentAccount'", SettingsItem.class);
    viewCurrentAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChangeBlikAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.blik_settings_item_limits, "field 'itemLimits' and method 'openBlikLimits'");
    target.itemLimits = Utils.castView(view, R.id.blik_settings_item_limits, "field 'itemLimits'", SettingsItem.class);
    viewLimits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openBlikLimits();
      }
    });
    view = Utils.findRequiredView(source, R.id.blik_settings_item_history, "field 'itemHistory' and method 'openBlikHistory'");
    target.itemHistory = Utils.castView(view, R.id.blik_settings_item_history, "field 'itemHistory'", SettingsItem.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openBlikHistory();
      }
    });
    // This row's id is blik_settings_quick_payments, without the item_ part the other rows share;
    // the id here and the one in the layout must stay in step.
    view = Utils.findRequiredView(source, R.id.blik_settings_quick_payments, "field 'itemQuickPayments' and method 'setupBlickQuickPayments'");
    target.itemQuickPayments = Utils.castView(view, R.id.blik_settings_quick_payments, "field 'itemQuickPayments'", SettingsItem.class);
    viewQuickPayments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setupBlickQuickPayments();
      }
    });
    view = Utils.findRequiredView(source, R.id.blik_settings_item_auth_method, "field 'itemAuthMethod' and method 'openAuthSettings'");
    target.itemAuthMethod = Utils.castView(view, R.id.blik_settings_item_auth_method, "field 'itemAuthMethod'", SettingsItem.class);
    viewAuthMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAuthSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.blik_settings_item_rules, "field 'itemRules' and method 'openAppRules'");
    target.itemRules = Utils.castView(view, R.id.blik_settings_item_rules, "field 'itemRules'", SettingsItem.class);
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAppRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.blik_settings_item_app_info, "field 'itemAppInfo' and method 'openAppVersion'");
    target.itemAppInfo = Utils.castView(view, R.id.blik_settings_item_app_info, "field 'itemAppInfo'", SettingsItem.class);
    viewAppInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAppVersion();
      }
    });
    // The logout row calls the activity's logout method directly; no dialog is shown by this
    // class.
    view = Utils.findRequiredView(source, R.id.blik_settings_item_logout, "field 'itemLogout' and method 'logout'");
    target.itemLogout = Utils.castView(view, R.id.blik_settings_item_logout, "field 'itemLogout'", SettingsItem.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  /**
   * The activity's view fields are nulled first, then each row listener is removed; each anonymous
   * listener captures the activity.
   */
  @Override
  public void unbind() {
    BlikSoloActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets below, so the guard above catches any later call.
    this.target = null;

    target.actionMenu = null;
    target.itemPaymentBlock = null;
    target.itemCurrentAccount = null;
    target.itemLimits = null;
    target.itemHistory = null;
    target.itemQuickPayments = null;
    target.itemAuthMethod = null;
    target.itemRules = null;
    target.itemAppInfo = null;
    target.itemLogout = null;

    // Without this step a row view could hold its listener, and with it the activity, longer than
    // the activity lives.
    viewPaymentBlock.setOnClickListener(null);
    viewPaymentBlock = null;
    viewCurrentAccount.setOnClickListener(null);
    viewCurrentAccount = null;
    viewLimits.setOnClickListener(null);
    viewLimits = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewQuickPayments.setOnClickListener(null);
    viewQuickPayments = null;
    viewAuthMethod.setOnClickListener(null);
    viewAuthMethod = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
    viewAppInfo.setOnClickListener(null);
    viewAppInfo = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
