/*
 * Looks up the localized display name of a payment channel by building a string resource name from
 * it at runtime.
 */
package com.landavia.planetmobile.android.cards.settings.limits;

import android.content.Context;

import app.card.PaymentChannel;

import java.util.Locale;

public class LimitTypeFormatter {

    private final Context context;

    public LimitTypeFormatter(Context context) {
        this.context = context;
    }

    public String getLimitTypeName(PaymentChannel paymentChannel) {
        // The enum name is lower-cased with Locale.ROOT so the resource name does not change with
        // the device locale; getIdentifier returns 0 when no matching string exists, and getString
        // then throws.
        String resourceName = String.format("setting_limit_type_%s", paymentChannel.name().toLowerCase(Locale.ROOT));
        int resourceId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        return context.getString(resourceId);
    }
}
