/*
 * Finds the five child views of a settings row inside the source view and assigns them to
 * SettingsItem's fields. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind nulls all five fields and can be called only once.
 */
package com.landavia.planetmobile.android.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomSwitcher;

public class SettingsItem_ViewBinding implements Unbinder {
  private SettingsItem target;

  public SettingsItem_ViewBinding(SettingsItem target, View source) {
    // The target is kept so unbind can null the same object's fields.
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.blik_settings_item_icon, "field 'itemIcon'", ImageView.class);
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.blik_settings_item_label, "field 'itemLabel'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.blik_settings_item_value, "field 'itemValue'", TextView.class);
    target.itemLinkIcon = Utils.findRequiredViewAsType(source, R.id.blik_settings_item_link_icon, "field 'itemLinkIcon'", ImageView.class);
    // The switch must be a CustomSwitcher, or the typed lookup throws.
    target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.blik_settings_item_switch, "field 'itemSwitch'", CustomSwitcher.class);
  }

  @Override
  public void unbind() {
    SettingsItem target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the row's getters return null and setSwitcherState would throw.
    target.itemIcon = null;
    target.itemLabel = null;
    target.itemValue = null;
    target.itemLinkIcon = null;
    target.itemSwitch = null;
  }
}
