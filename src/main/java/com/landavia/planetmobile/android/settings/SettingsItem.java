/*
 * A custom settings row. It inflates a layout with an icon, label, link icon, value text and
 * switch, then fills them from XML attributes read at construction. Optional parts whose attribute
 * is absent are hidden. The TypedArray is obtained in the constructor and recycled at the end of
 * initViews, so it cannot be read afterwards. Getters expose the child views, and the switch state
 * is read and set through its own pair of methods.
 */
package com.landavia.planetmobile.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.StyleableAttributes;
import com.landavia.planetmobile.android.theme.CustomSwitcher;

public class SettingsItem extends FrameLayout {

    @BindView(R.id.blik_settings_item_icon) protected ImageView itemIcon;
    @BindView(R.id.blik_settings_item_label) protected TextView itemLabel;
    @BindView(R.id.blik_settings_item_link_icon) protected ImageView itemLinkIcon;
    @BindView(R.id.blik_settings_item_value) protected TextView itemValue;
    @BindView(R.id.blik_settings_item_switch) protected CustomSwitcher itemSwitch;

    /**
     * Valid only from the constructor until the recycle call in initViews.
     */
    private final TypedArray attributes;

    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the XML-inflation constructor exists, so the attributes always come from a layout
        // declaration.
        attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.AMTAttrs);
        initViews(context);
    }

    // Attribute indices: 0 icon, 1 label, 2 link icon, 3 has switcher, 4 value.
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.blik_settings_item, this, true);
        // Binding has to follow inflation, because the child ids exist only after the layout is
        // attached to this view.
        ButterKnife.bind(this);
        itemLabel.setText(attributes.getString(R.styleable.AMTAttrs_settingsItemLabel));
        itemIcon.setImageDrawable(attributes.getDrawable(R.styleable.AMTAttrs_settingsItemIcon));

        // If the attribute is absent it defaults to false, so the switch is hidden.
        boolean hasSwitcher = attributes.getBoolean(R.styleable.AMTAttrs_settingsItemHasSwitcher, false);

        if (hasSwitcher)
        {
            itemSwitch.setVisibility(VISIBLE);
        }
        else
        {
            itemSwitch.setVisibility(GONE);
        }


        // Without a link-icon drawable the icon view is hidden. Otherwise the drawable is read a
        // second time and set.
        if (attributes.getDrawable(R.styleable.AMTAttrs_settingsItemLinkIcon) != null) {
            itemLinkIcon.setImageDrawable(attributes.getDrawable(R.styleable.AMTAttrs_settingsItemLinkIcon));
        } else {
            itemLinkIcon.setVisibility(GONE);
        }

        // A missing value string hides the value text entirely, rather than showing it empty.
        if (attributes.getString(R.styleable.AMTAttrs_settingsItemValue) != null) {
            itemValue.setText(attributes.getString(R.styleable.AMTAttrs_settingsItemValue));
        } else {
            itemValue.setVisibility(GONE);
        }

        // The array is released here; reading it afterwards fails.
        attributes.recycle();
    }

    public ImageView getItemIcon() {
        return itemIcon;
    }

    public TextView getItemLabel() {
        return itemLabel;
    }

    public ImageView getItemLinkIcon() {
        return itemLinkIcon;
    }

    public TextView getItemValue() {
        return itemValue;
    }

    /**
     * Reports the switch's current checked state.
     */
    public boolean getSwitcherState() {
        return itemSwitch.isChecked();
    }

    public void setSwitcherState(Boolean state) {
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        itemSwitch.setChecked(state);
        // Skips the toggle animation, so the switch shows its new state immediately.
        itemSwitch.jumpDrawablesToCurrentState();
    }
}
