package com.landavia.planetmobile.android.cards.settings.lock;

import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.PlanetApi;

/**
 * Sets both dependencies; they must be in place before onActivityCreated reads lockStateProvider.
 */
public final class SoftLockFragmentInjector {
    public static void injectLockService(SoftLockFragment target, PlanetApi value) {
        target.lockService = value;
    }

    public static void injectLockStateProvider(SoftLockFragment target, CardsRepository value) {
        target.lockStateProvider = value;
    }
}
