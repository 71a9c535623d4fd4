/*
 * Finds the action menu and the card list in the inflated layout and stores them on
 * MainCardActivity. The lookup fails if either id is missing or names a view of the wrong type.
 * unbind sets both fields to null and works only once.
 */
package com.landavia.planetmobile.android.settings.maincard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class MainCardActivity_ViewBinding implements Unbinder {
  private MainCardActivity target;

  public MainCardActivity_ViewBinding(MainCardActivity target, View source) {
    this.target = target;

    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    target.recyclerViewCards = Utils.findRequiredViewAsType(source, R.id.recycler_view_cards_list, "field 'recyclerViewCards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainCardActivity target = this.target;
    // Throws on a second call because the stored target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
    target.recyclerViewCards = null;
  }
}
