/*
 * Static setters that fill SettingsActivity's package-private collaborator fields from outside the
 * class, one setter per dependency. Each setter just overwrites its field, so a second call
 * replaces the earlier instance. All of them must run before onAuthenticatedCreate, which reads
 * these fields.
 */
package com.landavia.planetmobile.android.settings;

import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.util.LazyProfileLoader;

public final class SettingsActivityInjector {

    /**
     * The fingerprint manager is read in onStart to decide whether the touch-ID row is shown.
     */
    public static void setFingerprintManager(SettingsActivity settingsActivity, FingerprintAuthManager fingerprintAuthManager) {
        settingsActivity.fingerprintManager = fingerprintAuthManager;
    }

    public static void setBlikManager(SettingsActivity settingsActivity, BlikManager blikManager) {
        settingsActivity.blikManager = blikManager;
    }


    /**
     * The profile loader supplies the user name through a callback during creation.
     */
    public static void setClientInfoProvider(SettingsActivity settingsActivity, LazyProfileLoader clientInfoProvider) {
        settingsActivity.clientInfoProvider = clientInfoProvider;
    }

    /**
     * Stores the rules repository in the field named settingsStore.
     */
    public static void setSettingsStore(SettingsActivity settingsActivity, RulesRepository settingsStore) {
        settingsActivity.settingsStore = settingsStore;
    }

    public static void setThemeManager(SettingsActivity settingsActivity, Theme themeManager) {
        settingsActivity.themeManager = themeManager;
    }

    /**
     * Stores the cards repository in the field named cardsManager, which is read by
     * updateMainCardLabel.
     */
    public static void setCardsManager(SettingsActivity settingsActivity, CardsRepository cardsRepository) {
        settingsActivity.cardsManager = cardsRepository;
    }
}
