/*
 * Sets the package-private api field on a ContactFragment from outside the class.
 */
package com.landavia.planetmobile.android.recovery;

import com.landavia.planetmobile.android.api.PlanetApi;

public final class ContactFragmentInjector {

    public static void injectApi(ContactFragment fragment, PlanetApi api) {
        fragment.api = api;
    }
}
