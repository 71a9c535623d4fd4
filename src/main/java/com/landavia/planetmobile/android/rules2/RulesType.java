/*
 * Lists the rules documents the app knows about. Each constant is tied to its channel type, to the
 * string resource naming its SharedPreferences key, and to a button label resource.
 * getDocumentByType maps a channel type back to its constant.
 */
package com.landavia.planetmobile.android.rules2;

import app.auth.channel.ChannelType;

import com.landavia.planetmobile.android.R;

import java.util.Arrays;

public enum RulesType {
    MOBILE_RULES(ChannelType.MOBILE_RULES, R.string.preferences_accepted_app_rules_id, R.string.application_rules),
    BLIK_RULES(ChannelType.BLIK_RULES, R.string.preferences_accepted_blik_rules_id, R.string.blik_rules),
    /**
     * Shares its button label resource with BLIK_RULES but has its own preferences key resource.
     */
    HUB_RULES(ChannelType.HUB_BLIK_RULES, R.string.preferences_accepted_hub_blik_rules_id, R.string.blik_rules);

    private final ChannelType documentType;
    private final int sharedPreferencesKey;
    private final int buttonLabel;

    RulesType(ChannelType documentType, int sharedPreferencesKey, int buttonLabel) {
        this.documentType = documentType;
        this.sharedPreferencesKey = sharedPreferencesKey;
        this.buttonLabel = buttonLabel;
    }

    /**
     * Returns the first constant, in declaration order, whose channel type equals the argument. A
     * type with no matching constant throws a RuntimeException rather than returning null.
     */
    public static RulesType getDocumentByType(ChannelType type) {
        return Arrays.stream(values())
                .filter(rulesType -> rulesType.documentType().equals(type))
                .findFirst()
                .orElseThrow(() -> new RuntimeException(String.format("Type %s is not registered in application", type)));
    }

    public int buttonLabel() {
        return buttonLabel;
    }

    public ChannelType documentType() {
        return documentType;
    }

    public int sharedPreferencesKey() {
        return sharedPreferencesKey;
    }
}
