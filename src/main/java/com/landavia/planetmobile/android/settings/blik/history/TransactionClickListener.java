/*
 * Callback that receives the TransactionResult of the row the user selected.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import app.payment.model.TransactionResult;

public interface TransactionClickListener {
    void onTransactionSelected(TransactionResult transaction);
}
