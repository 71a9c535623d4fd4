/*
 * Static setter that assigns RulesFragment's repository field from outside.
 */
package com.landavia.planetmobile.android.registration;

import com.landavia.planetmobile.android.rules2.RulesRepository;

public final class RulesFragmentInjector {

    public static void injectRulesRepository(RulesFragment instance, RulesRepository rulesRepository) {
        instance.rulesRepository = rulesRepository;
    }
}
