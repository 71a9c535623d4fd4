/*
 * Callback that receives the card operation that failed.
 */
package com.landavia.planetmobile.android.cards;

import app.card.transaction.CardOperation;

public interface FailureListener {

    void onFailure(CardOperation transaction);

}
