/*
 * The CardSetting row with a CustomSwitcher added. bind repeats the base steps with the
 * card_setting_switcher layout, then sets the switch from the service state. ON gives a checked
 * switch and OFF an unchecked one, and both stay clickable. Any other state gives an unchecked,
 * unclickable switch and the inactive look.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.card.ServiceState;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomSwitcher;

/**
 * Представление элемента списка настроек с переключателем для карты пользователя.
 */
public class CardSettingSwitcher extends CardSetting {

    @BindView(R.id.switcher_card_setting)
    CustomSwitcher switcher;

    public CardSettingSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(Context context, Card card, ServiceState serviceStatus,
            SettingCondition condition) {
        // This layout must hold switcher_card_setting as well as the base row's views, because
        // ButterKnife binds the fields of both classes.
        LayoutInflater.from(context).inflate(R.layout.card_setting_switcher, this, true);
        ButterKnife.bind(this);

        this.card = card;
        this.serviceStatus = serviceStatus;
        this.ivCardSetting.setImageResource(iconRes);

        setServiceValueOnCondition(condition);
        tvCardSettingValue.setVisibility(this.showValue ? View.VISIBLE : View.GONE);

        setServiceStatusAppearance(context);
        // Runs after setServiceStatusAppearance. For states other than ON and OFF, it applies the
        // same inactive icon and label style again and locks the switch.
        applyServiceStatus(context, serviceStatus);
    }

    private void applyServiceStatus(Context context, ServiceState serviceStatus) {
        switch (serviceStatus) {
            case ON:
                switcher.setClickable(true);
                turnOn();
                break;
            case OFF:
                switcher.setClickable(true);
                turnOff();
                break;
            default:
                turnOff();
                this.ivCardSetting.setBackgroundResource(inactiveIconRes);
                this.tvCardSettingLabel.setTextAppearance(context,
                        R.style.InactiveSettingLabel);
                switcher.setClickable(false);
        }
    }

    /**
     * The state is checked first, so setChecked is called only when the switch really changes.
     */
    public void turnOff() {
        if (switcher.isChecked()) {
            switcher.setChecked(false);
        }
    }

    public void turnOn() {
        if (!switcher.isChecked()) {
            switcher.setChecked(true);
        }
    }

    public CustomSwitcher getSwitcher() {
        return this.switcher;
    }


}
