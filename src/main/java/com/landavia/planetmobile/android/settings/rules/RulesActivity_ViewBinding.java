package com.landavia.planetmobile.android.settings.rules;

import android.view.View;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.settings.SettingsItem;

/**
 * Binds views and click listeners. a() removes both and may run only once.
 */
public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  private View mobileRulesView;

  private View blikRulesView;

  public RulesActivity_ViewBinding(final RulesActivity target, View source) {
    this.target = target;

    View view;
    target.actionMenu = d_2.d(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    view = d_2.c(source, R.id.item_mobile_rules, "field 'mobileRules' and method 'openMobileRules'");
    target.mobileRules = d_2.b(view, R.id.item_mobile_rules, "field 'mobileRules'", SettingsItem.class);
    // The clicked view is kept so that a() can detach its listener later.
    mobileRulesView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.openMobileRules();
      }
    });
    view = d_2.c(source, R.id.item_blik_rules, "field 'blikRules' and method 'openBlikRules'");
    target.blikRules = d_2.b(view, R.id.item_blik_rules, "field 'blikRules'", SettingsItem.class);
    blikRulesView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.openBlikRules();
      }
    });
  }

  @Override
  public void a() {
    RulesActivity target = this.target;
    // target is nulled first, so a second a() call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
    target.mobileRules = null;
    target.blikRules = null;

    // Detaching the listeners drops the views' references to the activity.
    mobileRulesView.setOnClickListener(null);
    mobileRulesView = null;
    blikRulesView.setOnClickListener(null);
    blikRulesView = null;
  }
}
