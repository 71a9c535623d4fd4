/*
 * Assigns CardHistoryFragment's list and its no-history text view from the inflated layout by id.
 * A missing id fails at bind time. unbind sets both fields back to null, and a second call throws
 * IllegalStateException.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class CardHistoryFragment_ViewBinding implements Unbinder {
  private CardHistoryFragment target;

  public CardHistoryFragment_ViewBinding(final CardHistoryFragment target, final View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.card_history_table, "field 'recycler'", RecyclerView.class);
    target.tvNoCardHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_card_history, "field 'tvNoCardHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    final CardHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvNoCardHistory = null;
  }
}
