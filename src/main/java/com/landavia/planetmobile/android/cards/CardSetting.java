/*
 * A settings row for a user's card, made of an icon, a label and an optional value text. The
 * constructor reads the label text, icon resources and the showValue flag from XML attributes, and
 * takes the active label colour from the application's theme. bind must be called next: it
 * inflates card_setting into the row, binds the child views, and fills them from a Card and a
 * ServiceState. The value text depends on the service state together with a SettingCondition,
 * while the enabled or inactive look depends on the service state alone. CardSettingSwitcher
 * repeats the same steps with its own layout.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.card.CardStatus;
import app.card.ServiceState;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.StyleableAttributes;
import com.landavia.planetmobile.android.theme.ActiveElementLabel;
import com.landavia.planetmobile.android.theme.ImageViewCardSetting;
import com.landavia.planetmobile.android.theme.Theme;

/**
 * Представление элемента списка настроек для карты пользователя.
 */
public class CardSetting extends LinearLayout {

    @BindView(R.id.ll_card_setting)
    LinearLayout llCardSetting;
    @BindView(R.id.iv_card_setting)
    ImageViewCardSetting ivCardSetting;
    @BindView(R.id.tv_card_setting_label)
    ActiveElementLabel tvCardSettingLabel;
    @BindView(R.id.tv_card_setting_value)
    TextView tvCardSettingValue;
    /**
     * Background for the icon when the row looks enabled; inactiveIconRes is its counterpart for
     * any other service state.
     */
    protected int activeIconRes;
    protected int inactiveIconRes;
    /**
     * Foreground icon from the cardSettingIcon attribute; it is 0 when the attribute is absent.
     */
    protected int iconRes;
    protected String labelText;
    protected Theme enabledLabelColor;
    protected ServiceState serviceStatus;

    /**
     * From the cardSettingShowValue attribute (false by default); controls whether the value text
     * is visible at all.
     */
    protected boolean showValue;
    protected Card card;
    protected String enabledText;
    protected String disabledText;


    /**
     * Chooses which rule fills the value text when the service is ON: CARD_STATUS uses the card's
     * status, ENROLLMENT uses the token status, and SERVICE_STATUS falls to the default "enabled"
     * text.
     */
    public enum SettingCondition {

        SERVICE_STATUS, CARD_STATUS, ENROLLMENT


    }


    /**
     * Конструктор представления элемента списка настроек с указанием контекста и
     * набора атрибутов.
     *
     * @param context контекст
     * @param attrs набор атрибутов
     */
    public CardSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Requires the application object to be a PlanetMobileApplication, because of the cast.
        enabledLabelColor = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent()
                .getTheme();

        // Every attribute is read before the recycle call; the TypedArray must not be used after
        // it.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttributes.cardSetting);
        labelText = array.getString(R.styleable.CardSetting_cardSettingLabel);
        // When the attribute is missing, the built-in active shape is used; the inactive icon
        // below falls back the same way.
        activeIconRes = array.getResourceId(R.styleable.CardSetting_cardSettingActiveIcon,
                R.drawable.shape_card_setting_icon_active);
        inactiveIconRes = array.getResourceId(R.styleable.CardSetting_cardSettingInactiveIcon,
                R.drawable.shape_card_setting_icon_inactive);
        iconRes = array.getResourceId(R.styleable.CardSetting_cardSettingIcon, 0);
        showValue = array.getBoolean(R.styleable.CardSetting_cardSettingShowValue, false);
        array.recycle();

        enabledText = getResources().getString(R.string.setting_enabled);
        disabledText = getResources().getString(R.string.setting_disabled);
    }


    /**
     * Выполняет появление данных по карте в элементе списка настроек.
     *
     * @param context контекст
     * @param card карта
     * @param serviceStatus статус услуги для карты пользователя
     */
    public void bind(Context context, Card card, ServiceState serviceStatus,
            SettingCondition condition) {
        // Inflation must come before ButterKnife.bind, since the bound fields come from this
        // layout attached to the row.
        LayoutInflater.from(context).inflate(R.layout.card_setting, this, true);
        ButterKnife.bind(this);

        this.card = card;
        this.serviceStatus = serviceStatus;
        this.ivCardSetting.setImageResource(iconRes);

        // The value text is set before its visibility, so a hidden value is still filled.
        setServiceValueOnCondition(condition);
        tvCardSettingValue.setVisibility(this.showValue ? View.VISIBLE : View.GONE);

        setServiceStatusAppearance(context);
    }


    /**
     * Does nothing when serviceStatus is null. Traces: ON with CARD_STATUS and card status
     * LOCK_SOFT gives enabledText; ON with SERVICE_STATUS gives enabledText; OFF or any other
     * non-ON state gives disabledText whatever the condition. card is read only when the state is
     * ON and the condition is CARD_STATUS or ENROLLMENT.
     */
    protected void setServiceValueOnCondition(SettingCondition condition) {
        if (serviceStatus != null) {
            this.tvCardSettingLabel.setText(labelText);

            switch (serviceStatus) {
                case ON:
                    switch (condition) {
                        case CARD_STATUS:
                            setCardStatusValue(card.getCardStatus());
                            break;
                        case ENROLLMENT:
                            // ENROLLMENT counts as enabled only when the card has a token status.
                            tvCardSettingValue.setText(card.hasTokenStatus()
                                    ? enabledText : disabledText);
                            break;
                        default:
                            tvCardSettingValue.setText(enabledText);
                    }
                    break;
                default:
                    tvCardSettingValue.setText(disabledText);
            }

        }
    }


    /**
     * Only LOCK_SOFT counts as enabled. A null status leaves the value text as it was.
     */
    protected void setCardStatusValue(CardStatus status) {
        if (status != null) {
            switch (status) {
                case LOCK_SOFT:
                    tvCardSettingValue.setText(enabledText);
                    break;
                default:
                    tvCardSettingValue.setText(disabledText);
            }
        }
    }


    /**
     * Enabled look: active icon background, the theme's active element colour on the label, and an
     * enabled row.
     */
    protected void setServiceEnabledAppearance(Context context) {
        this.ivCardSetting.setBackgroundResource(activeIconRes);
        this.tvCardSettingLabel.setTextColor(enabledLabelColor.getActiveElementColor());
        this.llCardSetting.setEnabled(true);
    }


    /**
     * ON and OFF both get the enabled look; every other state gets the inactive icon, the
     * InactiveSettingLabel style and a disabled row. A null status changes nothing.
     */
    protected void setServiceStatusAppearance(Context context) {
        if (serviceStatus != null) {
            this.tvCardSettingLabel.setText(labelText);

            switch (serviceStatus) {
                case ON:
                case OFF:
                    setServiceEnabledAppearance(context);
                    break;
                default:
                    this.ivCardSetting.setBackgroundResource(inactiveIconRes);
                    this.tvCardSettingLabel.setTextAppearance(context,
                            R.style.InactiveSettingLabel);
                    this.llCardSetting.setEnabled(false);
            }

        }
    }


}
