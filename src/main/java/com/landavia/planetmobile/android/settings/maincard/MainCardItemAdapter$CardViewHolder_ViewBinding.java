/*
 * Fills the four view fields of a card row holder from its item view, failing fast if an id is
 * absent or the view has a different type. The holder's constructor runs this through
 * ButterKnife.bind, so every field is set before the adapter binds a card. unbind releases the
 * same four views.
 */
package com.landavia.planetmobile.android.settings.maincard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomRadioButton;

public class MainCardItemAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private MainCardItemAdapter.CardViewHolder target;

  public MainCardItemAdapter$CardViewHolder_ViewBinding(MainCardItemAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'ivCardImage'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.rbMainCard = Utils.findRequiredViewAsType(source, R.id.radio_button_main_card, "field 'rbMainCard'", CustomRadioButton.class);
  }

  @Override
  public void unbind() {
    MainCardItemAdapter.CardViewHolder target = this.target;
    // The stored target is cleared first so that a repeated call throws; the row's views are then
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardImage = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.rbMainCard = null;
  }
}
