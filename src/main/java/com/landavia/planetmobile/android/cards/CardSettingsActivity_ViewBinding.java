/*
 * Binds the card image, holder name, masked number and action menu of CardSettingsActivity by ID.
 * unbind sets all four back to null and may run only once.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;

public class CardSettingsActivity_ViewBinding implements Unbinder {
    private CardSettingsActivity target;

    public CardSettingsActivity_ViewBinding(CardSettingsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if the view is missing or has the
        // wrong type.
        target.ivCard = Utils.findRequiredViewAsType(
                source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.tvCardHolder = Utils.findRequiredViewAsType(
                source, R.id.tv_card_holder, "field 'tvCardHolder'",
                TextViewOnImageBackground.class);
        target.tvMaskedCardNumber = Utils.findRequiredViewAsType(
                source, R.id.tv_masked_card_number, "field 'tvMaskedCardNumber'",
                TextViewOnImageBackground.class);
        target.actionMenu = Utils.findRequiredViewAsType(
            source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);

    }

    @Override
    public void unbind() {
        CardSettingsActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCard = null;
        target.tvCardHolder = null;

        target.tvMaskedCardNumber = null;

        target.actionMenu = null;
    }
}
