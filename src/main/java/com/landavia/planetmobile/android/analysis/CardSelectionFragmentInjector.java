/*
 * A static setter that writes the card repository into CardSelectionFragment's package-private
 * field.
 */
package com.landavia.planetmobile.android.analysis;

import com.landavia.planetmobile.android.cards.CardsRepository;

/**
 * Sets the dependencies of {@link CardSelectionFragment}.
 */
public final class CardSelectionFragmentInjector {
  public static void setCardRepository(final CardSelectionFragment fragment,
                                       final CardsRepository cardRepository) {
    fragment.cardRepository = cardRepository;
  }
}
