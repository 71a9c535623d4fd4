/*
 * Callback that receives a payment channel together with its new limit amount.
 */
package com.landavia.planetmobile.android.cards.settings.limits;

import app.card.PaymentChannel;

import java.math.BigDecimal;

interface LimitChangeListener {

    void onLimitChanged(PaymentChannel paymentChannel, BigDecimal newLimitValue);
}
