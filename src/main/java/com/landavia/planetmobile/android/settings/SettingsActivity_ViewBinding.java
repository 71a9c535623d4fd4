/*
 * Binds SettingsActivity's views and click handlers. The superclass constructor binds actionMenu
 * first. Rows listed with both a field and a method are cast to LinearLayout and given a listener.
 * The pin-change, app-info and rules rows get only a listener and no field. Each clickable view is
 * kept in its own field so unbind can detach its listener. unbind clears the fields, detaches the
 * listeners and then calls super.unbind to clear actionMenu; a second call throws.
 */
package com.landavia.planetmobile.android.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class SettingsActivity_ViewBinding extends AppSettingsActivity_ViewBinding {
  /**
   * This target is separate from the superclass's private target, and each class nulls its own
   * during unbind.
   */
  private SettingsActivity target;

  private View viewSettingMainCard;

  private View viewSettingBlik;

  private View viewSettingDetach;

  private View viewSettingLogout;

  private View viewSettingPinChange;

  private View viewSettingAppInfo;

  private View viewSettingRules;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    // The superclass binds actionMenu before the views below are looked up.
    super(target, source);

    this.target = target;

    target.ivUserInfo = Utils.findRequiredViewAsType(source, R.id.iv_user_info, "field 'ivUserInfo'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientNameInitials = Utils.findRequiredViewAsType(source, R.id.tv_client_name_initials, "field 'tvClientNameInitials'", TextView.class);
    target.ivSettingMainCard = Utils.findRequiredViewAsType(source, R.id.iv_setting_main_card, "field 'ivSettingMainCard'", ImageView.class);
    target.tvMainCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_setting_main_card_value, "field 'tvMainCardLabel'", TextView.class);
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.ll_setting_main_card, "field 'llSettingMainCard' and method 'openSettingMainCard'");
    // castView checks that the row really is a LinearLayout before assigning it.
    target.llSettingMainCard = Utils.castView(view, R.id.ll_setting_main_card, "field 'llSettingMainCard'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    viewSettingMainCard = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the screen
    // twice. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openSettingMainCard();
      }
    });
    target.ivSettingBlik = Utils.findRequiredViewAsType(source, R.id.iv_setting_blik, "field 'ivSettingBlik'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_blik, "field 'llSettingBlik' and method 'openSettingBlik'");
    target.llSettingBlik = Utils.castView(view, R.id.ll_setting_blik, "field 'llSettingBlik'", LinearLayout.class);
    viewSettingBlik = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openSettingBlik();
      }
    });
    target.ivSettingPinChange = Utils.findRequiredViewAsType(source, R.id.iv_setting_pin_change, "field 'ivSettingPinChange'", ImageView.class);
    target.ivSettingAuth = Utils.findRequiredViewAsType(source, R.id.iv_setting_auth, "field 'ivSettingAuth'", ImageView.class);
    target.touchIdStatus = Utils.findRequiredViewAsType(source, R.id.tv_setting_touch_id_value, "field 'touchIdStatus'", TextView.class);
    // touchIdGroup is bound only as a field; its click listener is set later by the activity.
    target.touchIdGroup = Utils.findRequiredViewAsType(source, R.id.ll_setting_touch_id, "field 'touchIdGroup'", LinearLayout.class);
    target.ivSettingDetach = Utils.findRequiredViewAsType(source, R.id.iv_setting_detach, "field 'ivSettingDetach'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_detach, "field 'llSettingDetach' and method 'openDetach'");
    target.llSettingDetach = Utils.castView(view, R.id.ll_setting_detach, "field 'llSettingDetach'", LinearLayout.class);
    viewSettingDetach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDetach();
      }
    });
    target.ivSettingRules = Utils.findRequiredViewAsType(source, R.id.iv_setting_rules, "field 'ivSettingRules'", ImageView.class);
    target.ivSettingAppVersion = Utils.findRequiredViewAsType(source, R.id.iv_setting_app_version, "field 'ivSettingAppVersion'", ImageView.class);
    // The logout row calls target.logout, which opens the logout popup.
    view = Utils.findRequiredView(source, R.id.ll_setting_logout, "field 'llSettingLogout' and method 'logout'");
    target.llSettingLogout = Utils.castView(view, R.id.ll_setting_logout, "field 'llSettingLogout'", LinearLayout.class);
    viewSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logout();
      }
    });
    target.ivSettingLogout = Utils.findRequiredViewAsType(source, R.id.iv_setting_logout, "field 'ivSettingLogout'", ImageView.class);
    // The pin-change row has no field in the activity, so the view is used only to hold the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_setting_pin_change, "method 'openPinChange'");
    viewSettingPinChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openPinChange();
      }
    });
    // The row id ll_setting_app_info is wired to openAppVersion.
    view = Utils.findRequiredView(source, R.id.ll_setting_app_info, "method 'openAppVersion'");
    viewSettingAppInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openAppVersion();
      }
    });
    // The rules row is wired to openAppRules.
    view = Utils.findRequiredView(source, R.id.ll_setting_rules, "method 'openAppRules'");
    viewSettingRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openAppRules();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Nulling target right after this check makes a repeated unbind fail instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released with the layout.
    target.ivUserInfo = null;
    target.tvClientName = null;
    target.tvClientNameInitials = null;
    target.ivSettingMainCard = null;
    target.tvMainCardLabel = null;
    target.llSettingMainCard = null;
    target.ivSettingBlik = null;
    target.llSettingBlik = null;
    target.ivSettingPinChange = null;
    target.ivSettingAuth = null;
    target.touchIdStatus = null;
    target.touchIdGroup = null;
    target.ivSettingDetach = null;
    target.llSettingDetach = null;
    target.ivSettingRules = null;
    target.ivSettingAppVersion = null;
    target.llSettingLogout = null;
    target.ivSettingLogout = null;

    // Each anonymous listener holds the activity. Removing them means the views no longer keep the
    // activity reachable through these listeners.
    viewSettingMainCard.setOnClickListener(null);
    viewSettingMainCard = null;
    viewSettingBlik.setOnClickListener(null);
    viewSettingBlik = null;
    viewSettingDetach.setOnClickListener(null);
    viewSettingDetach = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
    viewSettingPinChange.setOnClickListener(null);
    viewSettingPinChange = null;
    viewSettingAppInfo.setOnClickListener(null);
    viewSettingAppInfo = null;
    viewSettingRules.setOnClickListener(null);
    viewSettingRules = null;

    // The superclass runs last and clears actionMenu and its own target.
    super.unbind();
  }
}
