package com.landavia.planetmobile.android;

/**
 * The attribute sets the custom views read with obtainStyledAttributes, in the index order they read them
 * (declared in res/values/cards.xml).
 */
public final class StyleableAttributes {

    /** SettingsItem: 0 icon, 1 label, 2 link icon, 3 has switcher, 4 value. */
    public static final int[] AMTAttrs = R.styleable.AMTAttrs;

    /** BlikLimit: 0 amount, 1 currency, 2 label. */
    public static final int[] BlikLimit = R.styleable.BlikLimit;

    /** CardSetting: 0 show value, 1 active icon, 2 inactive icon, 3 icon, 4 label. */
    public static final int[] cardSetting = R.styleable.CardSetting;

    /** GooglePayButton: 0 inverse. */
    public static final int[] GOOGLE_PAY_BUTTON = R.styleable.GooglePayButton;

    private StyleableAttributes() {
    }
}
