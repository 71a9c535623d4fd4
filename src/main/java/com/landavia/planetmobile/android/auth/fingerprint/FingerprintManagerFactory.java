package com.landavia.planetmobile.android.auth.fingerprint;

import f.a.a_2;

public final class FingerprintManagerFactory implements a_2 {

    /**
     * The returned manager has no injected fields, so FingerprintManagerInjector must run before
     * use.
     */
    public static FingerprintAuthManager createFingerprintManager() {
        return new FingerprintAuthManager();
    }
}
