/*
 * Binds the image, name, number and radio button fields of a CardItemAdapter.CardViewHolder to
 * views inside one list item. unbind clears them again and throws IllegalStateException if it is
 * called a second time.
 */
package com.landavia.planetmobile.android.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class CardItemAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardItemAdapter.CardViewHolder target;

  public CardItemAdapter$CardViewHolder_ViewBinding(CardItemAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'ivCardImage'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    // The item layout must have a RadioButton with this id; any other view type makes the lookup
    // fail.
    target.rbMainCard = Utils.findRequiredViewAsType(source, R.id.radio_button_main_card, "field 'rbMainCard'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CardItemAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the guard above catch a repeated unbind.
    this.target = null;

    target.ivCardImage = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.rbMainCard = null;
  }
}
