/*
 * Static injection helpers that each assign one package-visible CardsActivity field. The field
 * names differ from the setter names: for example, setCardsApi fills navigator and
 * setTransactionHistoryCache fills balanceLoader.
 */
package com.landavia.planetmobile.android.cards;

import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.wallet.WalletManager;

public final class CardsActivitySetters {

    public static void setCardsApi(CardsActivity component, PlanetApi value) {
        component.navigator = value;
    }

    public static void setTransactionHistoryCache(CardsActivity component, TransactionHistoryCache value) {
        component.balanceLoader = value;
    }

    public static void setCardTheme(CardsActivity component, Theme value) {
        component.themeHelper = value;
    }

    public static void setWalletManager(CardsActivity component, WalletManager value) {
        component.walletManager = value;
    }

    public static void setCardsManager(CardsActivity component, CardsRepository value) {
        component.cardManager = value;
    }

}
