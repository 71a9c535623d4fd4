/*
 * Declares the app-wide dependency graph as an interface. One method takes the application
 * instance as an injection target, and each other method returns one ready-made object, covering
 * network and API clients, preferences, storage, session, messaging, cards, fingerprint and theme
 * helpers.
 */
package com.landavia.planetmobile.android.di;

import android.content.SharedPreferences;

import com.landavia.planetmobile.android.AppComponents;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.api2.ApiClient;
import com.landavia.planetmobile.android.auth.LogoutManager;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.settings.limits.LimitTypeFormatter;
import com.landavia.planetmobile.android.database.MessageDao;
import com.landavia.planetmobile.android.InstanceIdStore;
import com.landavia.planetmobile.android.messages.MessageManager;
import com.landavia.planetmobile.android.theme.Theme;

public interface AppComponent {

    void inject(PlanetMobileApplication target);

    ApiClient getNetwork();

    AppComponents getAppComponents();

    PlanetApi getPlanetApi();

    BlikTxnTypeStringMap getBlikTxnTypeStringMap();

    SharedPreferences getPreferences();

    MessageDao getMessageDao();

    /**
     * Method names and return types differ here and in getNetwork, getMessages, getCards and
     * getFingerprint, so search by return type when tracing a dependency.
     */
    InstanceIdStore getSession();

    MessageManager getMessages();

    LimitTypeFormatter getLimitTypeFormatter();

    LogoutManager getLogoutManager();

    CardsRepository getCards();

    FingerprintAuthManager getFingerprint();

    Theme getTheme();
}
