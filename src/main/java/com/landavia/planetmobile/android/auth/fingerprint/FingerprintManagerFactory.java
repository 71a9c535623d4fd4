/*
 * Provides a new FingerprintAuthManager on every get(). Its injected fields are still unset and
 * must be filled through FingerprintManagerInjector.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

import javax.inject.Provider;

public final class FingerprintManagerFactory implements Provider<FingerprintAuthManager> {

    @Override
    public FingerprintAuthManager get() {
        return createFingerprintManager();
    }

    public static FingerprintAuthManager createFingerprintManager() {
        return new FingerprintAuthManager();
    }
}
