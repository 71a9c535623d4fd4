/*
 * Writes AuthFragment's package-private style and presenter fields from outside the class.
 * setPresenter must run before the fragment's onActivityCreated calls loadData.
 */
package com.landavia.planetmobile.android.auth;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.api.PlanetApi;

public final class AuthFragmentFieldSetter {

    public static void setContentListener(AuthFragment fragment, ButtonStyle contentListener) {
        fragment.contentListener = contentListener;
    }

    public static void setPresenter(AuthFragment fragment, PlanetApi presenter) {
        fragment.presenter = presenter;
    }

}
