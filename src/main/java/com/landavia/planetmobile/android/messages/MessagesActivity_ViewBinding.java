/*
 * Binds the activity's actionMenu field to the view with id action_menu and clears it on unbind.
 * The lookup throws if the view is missing or is not an ActionMenu, and a second unbind throws
 * IllegalStateException.
 */
package com.landavia.planetmobile.android.messages;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class MessagesActivity_ViewBinding implements Unbinder {
  private MessagesActivity target;

  public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
    this.target = target;

    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
  }

  @Override
  public void unbind() {
    MessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
  }
}
