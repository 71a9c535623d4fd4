/*
 * Callback that receives the card chosen as main; MainCardActivity implements it and registers
 * through CardsRepository.addMainCardListener.
 */
package com.landavia.planetmobile.android.settings.maincard;

import com.landavia.planetmobile.android.cards.Card;

public interface MainCardSelectListener {
    void onCardSelected(Card card);
}
