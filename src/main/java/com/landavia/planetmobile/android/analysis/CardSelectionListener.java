package com.landavia.planetmobile.android.analysis;

import com.landavia.planetmobile.android.cards.Card;

/**
 * Told which card the user picked in the analysis card list.
 */
public interface CardSelectionListener {

  void onCardSelected(Card card);
}
