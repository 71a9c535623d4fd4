package com.landavia.planetmobile.android.cards.settings.lock;

import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.PlanetApi;

/**
 * Sets both dependencies; they must be in place before onActivityCreated reads lockStateProvider.
 */
public final class HardLockFragmentInjector {
    public static void injectLockService(HardLockFragment target, PlanetApi value) {
        target.lockService = value;
    }

    public static void injectLockStateProvider(HardLockFragment target, CardsRepository value) {
        target.lockStateProvider = value;
    }
}
