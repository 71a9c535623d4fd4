/*
 * Binds the action menu, transaction list, empty-state text and swipe-refresh layout of
 * HistoryActivity by resource id, throwing if any is missing or has the wrong type. unbind nulls
 * those four fields. No listeners are attached here. unbind may run once only, because the cleared
 * target makes a second call throw.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.blik_history_table, "field 'recycler'", RecyclerView.class);
    target.tvNoCardHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_blik_history, "field 'tvNoCardHistory'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
    target.recycler = null;
    target.tvNoCardHistory = null;
    target.refreshLayout = null;
  }
}
