/*
 * Gives code outside AppInfoActivity a static way to set its package-private card field.
 */
package com.landavia.planetmobile.android.settings.appversion;

import com.landavia.planetmobile.android.cards.CardsRepository;

public final class AppInfoActivityAccessor {

    public static void setCard(AppInfoActivity activity, CardsRepository card) {
        activity.card = card;
    }

}
