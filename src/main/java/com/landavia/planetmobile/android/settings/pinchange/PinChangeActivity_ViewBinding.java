package com.landavia.planetmobile.android.settings.pinchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

/**
 * Binds three views by id. unbind() clears them and may run only once.
 */
public class PinChangeActivity_ViewBinding implements Unbinder {
  private PinChangeActivity target;

  public PinChangeActivity_ViewBinding(PinChangeActivity target, View source) {
    this.target = target;

    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    target.tvFirstStepLabel = Utils.findRequiredViewAsType(source, R.id.tvStepLabel, "field 'tvFirstStepLabel'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PinChangeActivity target = this.target;
    // target is nulled first, so a second unbind() call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
    target.tvFirstStepLabel = null;
    target.tvMessage = null;
  }
}
