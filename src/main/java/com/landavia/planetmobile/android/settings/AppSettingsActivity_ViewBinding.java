/*
 * Finds the action menu view inside the given source view and stores it in the activity's field.
 * unbind clears that field again. It can be called only once, because the stored target is nulled
 * on the first call.
 */
package com.landavia.planetmobile.android.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class AppSettingsActivity_ViewBinding implements Unbinder {
  private AppSettingsActivity target;

  public AppSettingsActivity_ViewBinding(AppSettingsActivity target, View source) {
    this.target = target;

    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
  }

  @Override
  public void unbind() {
    AppSettingsActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
  }
}
