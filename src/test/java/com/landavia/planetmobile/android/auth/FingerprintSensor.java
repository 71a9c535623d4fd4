// Stand-in for the fingerprint sensor in tests: the system prompt shadowed so a touch hands back its CryptoObject.
package com.landavia.planetmobile.android.auth;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

/**
 * The fingerprint sensor for tests: the system prompt as a shadow that, on touch(), hands the
 * prompt's CryptoObject back as a device does (Robolectric's own prompt shadow returns none).
 */
@Implements(BiometricPrompt.class)
public class FingerprintSensor {

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                BiometricPrompt.AuthenticationCallback callback) {
        FingerprintSensor.crypto = crypto;
        FingerprintSensor.executor = executor;
        FingerprintSensor.callback = callback;
    }

    /** A known finger on the sensor while the prompt shows. */
    public static void touch() {
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        BiometricPrompt.AuthenticationCallback pending = callback;
        callback = null;
        executor.execute(() -> pending.onAuthenticationSucceeded(result));
    }
}
