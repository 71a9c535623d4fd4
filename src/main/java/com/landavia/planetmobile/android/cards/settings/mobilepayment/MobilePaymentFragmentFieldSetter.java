package com.landavia.planetmobile.android.cards.settings.mobilepayment;

import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.wallet.WalletManager;

/**
 * Sets the injected fields. Both must be set before onViewCreated, which dereferences them.
 */
public final class MobilePaymentFragmentFieldSetter {
  public static void setTokenStatusObserver(MobilePaymentFragment fragment,
      WalletManager tokenStatusObserver) {
    fragment.tokenStatusObserver = tokenStatusObserver;
  }

  public static void setCardManager(MobilePaymentFragment fragment, CardsRepository cardManager) {
    fragment.cardManager = cardManager;
  }
}
