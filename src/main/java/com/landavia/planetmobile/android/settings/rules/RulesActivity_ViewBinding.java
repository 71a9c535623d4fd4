/*
 * Connects RulesActivity to its layout. The constructor looks up the action menu and both rules
 * items, failing if any is missing, and hooks each item's click to openMobileRules or
 * openBlikRules. Both item views are kept so that unbind can clear their listeners as well as the
 * activity's fields.
 */
package com.landavia.planetmobile.android.settings.rules;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.SettingsItem;

/**
 * Binds views and click listeners. unbind() removes both and may run only once.
 */
public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  /**
   * Holds the mobile rules view until unbind so its click listener can be removed.
   */
  private View mobileRulesView;

  private View blikRulesView;

  public RulesActivity_ViewBinding(final RulesActivity target, View source) {
    this.target = target;

    View view;
    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    view = Utils.findRequiredView(source, R.id.item_mobile_rules, "field 'mobileRules' and method 'openMobileRules'");
    target.mobileRules = Utils.castView(view, R.id.item_mobile_rules, "field 'mobileRules'", SettingsItem.class);
    // The clicked view is kept so that unbind() can detach its listener later.
    mobileRulesView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openMobileRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_blik_rules, "field 'blikRules' and method 'openBlikRules'");
    target.blikRules = Utils.castView(view, R.id.item_blik_rules, "field 'blikRules'", SettingsItem.class);
    blikRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openBlikRules();
      }
    });
  }

  @Override
  public void unbind() {
    RulesActivity target = this.target;
    // target is nulled first, so a second unbind() call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
    target.mobileRules = null;
    target.blikRules = null;

    // Clearing the listeners stops the views from calling into the activity after unbind.
    mobileRulesView.setOnClickListener(null);
    mobileRulesView = null;
    blikRulesView.setOnClickListener(null);
    blikRulesView = null;
  }
}
