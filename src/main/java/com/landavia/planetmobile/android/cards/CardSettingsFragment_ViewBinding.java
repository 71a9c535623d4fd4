/*
 * Connects CardSettingsFragment's view fields to views found by id in a given root, checking each
 * view's type, and later clears them. The constructor assigns all eight fields. unbind sets them
 * and its own target reference to null, so it can run only once per binding.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.ActiveElementLabel;

public class CardSettingsFragment_ViewBinding implements Unbinder {
    private CardSettingsFragment target;

    public CardSettingsFragment_ViewBinding(CardSettingsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, and
        // names the field in the message.
        target.tvFragmentLabel = Utils.findRequiredViewAsType(source, R.id.tv_fragment_label, "field 'tvFragmentLabel'", ActiveElementLabel.class);
        target.cardSettingLockSoft = Utils.findRequiredViewAsType(source, R.id.card_setting_lock_soft, "field 'cardSettingLockSoft'", CardSetting.class);
        target.cardSettingCardUnlock = Utils.findRequiredViewAsType(source, R.id.card_setting_card_unlock, "field 'cardSettingCardUnlock'", CardSetting.class);
        target.cardSettingLimits = Utils.findRequiredViewAsType(source, R.id.card_setting_limits, "field 'cardSettingLimits'", CardSetting.class);
        target.cardSettingPinChange = Utils.findRequiredViewAsType(source, R.id.card_setting_pin_change, "field 'cardSettingPinChange'", CardSetting.class);
        target.cardSettingContactless = Utils.findRequiredViewAsType(source, R.id.card_setting_contactless, "field 'cardSettingContactless'", CardSettingSwitcher.class);
        target.cardSettingMobilePayment = Utils.findRequiredViewAsType(source, R.id.card_setting_mobile_payment, "field 'cardSettingMobilePayment'", CardSetting.class);
        target.cardSettingRestrictCard = Utils.findRequiredViewAsType(source, R.id.card_setting_restrict, "field 'cardSettingRestrictCard'", CardSetting.class);
    }

    @Override
    public void unbind() {
        CardSettingsFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the fragment's references to the views so they are not kept
        // after unbinding.
        target.tvFragmentLabel = null;
        target.cardSettingLockSoft = null;
        target.cardSettingCardUnlock = null;
        target.cardSettingLimits = null;
        target.cardSettingPinChange = null;
        target.cardSettingContactless = null;
        target.cardSettingMobilePayment = null;
        target.cardSettingRestrictCard = null;
    }
}
