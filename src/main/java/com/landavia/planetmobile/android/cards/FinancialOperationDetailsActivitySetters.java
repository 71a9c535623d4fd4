/*
 * Static injection helpers: setOperationsApi stores a LazyProfileLoader in operationDetailsLoader,
 * and setCardsManager stores the repository in cardManager.
 */
package com.landavia.planetmobile.android.cards;

import com.landavia.planetmobile.android.util.LazyProfileLoader;

public final class FinancialOperationDetailsActivitySetters {

    public static void setOperationsApi(FinancialOperationDetailsActivity component, LazyProfileLoader value) {
        component.operationDetailsLoader = value;
    }

    public static void setCardsManager(FinancialOperationDetailsActivity component, CardsRepository value) {
        component.cardManager = value;
    }

}
