package com.landavia.planetmobile.android.analysis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

/**
 * Binds the card list RecyclerView. unbind nulls it and throws IllegalStateException on a second
 * call.
 */
public class CardSelectionFragment_ViewBinding implements Unbinder {
  private CardSelectionFragment target;

  public CardSelectionFragment_ViewBinding(CardSelectionFragment target, View source) {
    this.target = target;

    target.recyclerViewCards = Utils.findRequiredViewAsType(source, R.id.recycler_view_cards_list, "field 'recyclerViewCards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCards = null;
  }
}
