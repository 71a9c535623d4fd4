/*
 * Binds the four child views of a CardSetting row, looking each one up by ID under source and
 * checking its type. unbind sets all four fields back to null and may run only once.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.ActiveElementLabel;
import com.landavia.planetmobile.android.theme.ImageViewCardSetting;

public class CardSetting_ViewBinding implements Unbinder {
    private CardSetting target;

    public CardSetting_ViewBinding(CardSetting target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has the wrong type; the
        // message names the field, for example "field 'llCardSetting'".
        target.llCardSetting = Utils.findRequiredViewAsType(
                source, R.id.ll_card_setting, "field 'llCardSetting'",
                LinearLayout.class);

        target.ivCardSetting = Utils.findRequiredViewAsType(
                source, R.id.iv_card_setting, "field 'ivCardSetting'",
                ImageViewCardSetting.class);

        target.tvCardSettingLabel = Utils.findRequiredViewAsType(
                source, R.id.tv_card_setting_label, "field 'tvCardSettingLabel'",
                ActiveElementLabel.class);

        target.tvCardSettingValue = Utils.findRequiredViewAsType(
                source, R.id.tv_card_setting_value, "field 'tvCardSettingValue'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the fields can still be nulled after
        // the guard.
        CardSetting target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCardSetting = null;
        target.ivCardSetting = null;

        target.tvCardSettingLabel = null;
        target.tvCardSettingValue = null;

    }
}
