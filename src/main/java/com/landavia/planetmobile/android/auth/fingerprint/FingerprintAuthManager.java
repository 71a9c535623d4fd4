/*
 * Manages the device-bound EC key pair behind fingerprint login. It checks for a secure lock
 * screen and usable biometrics, generates a key that requires user authentication, registers the
 * public key with the server, and records an enabled flag in preferences. Enabling stages the flag
 * and writes it only after the server accepts the key; a server rejection deletes the key instead.
 * Disabling clears the flag and deletes the key. The keystore and generator come from the
 * constructor, while context, preferences, keyguard manager and API come through
 * FingerprintManagerInjector and must be set before the instance methods run.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.biometric.BiometricManager;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.util.MapUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.M)
public final class FingerprintAuthManager {

    private static final String TAG = FingerprintAuthManager.class.getSimpleName();

    /**
     * Same alias that BiometricAuthMethod reads when building its Signature.
     */
    static final String ALIAS = "PlanetMobileKP";

    private final KeyPairGenerator keyPairGenerator;
    private final KeyStore keyStore;

    /**
     * Package-private so that FingerprintManagerInjector can fill these after construction.
     */
    KeyguardManager keyguardManager;
    PlanetApi nonceApi;
    SharedPreferences preferences;
    Context context;

    public enum RequirementType {
        SCREEN_LOCK,
        ENROLLED_FINGERPRINT;

        public String getLabel(Context context) {
            // Builds the resource name from the constant: SCREEN_LOCK becomes
            // auth_fp_requirement_screen_lock and ENROLLED_FINGERPRINT becomes
            // auth_fp_requirement_enrolled_fingerprint.
            String resourceName = String.format("auth_fp_requirement_%s", this.name().toLowerCase(Locale.ROOT));
            // getIdentifier returns 0 when no such string exists, and getString then rejects that
            // id.
            int stringResId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
            return context.getString(stringResId);
        }
    }

    /**
     * Internal callback for the key registration step; enable adapts it to the public
     * SetupListener.
     */
    private interface SetupCallback {
        void onSuccess();
        void onError(String message);
    }

    public interface SetupListener {
        void onSuccess();
        void onError(String message);
    }

    public FingerprintAuthManager() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            String keyAlgorithm = KeyProperties.KEY_ALGORITHM_EC;
            keyPairGenerator = KeyPairGenerator.getInstance(keyAlgorithm, "AndroidKeyStore");
        } catch (NoSuchProviderException | NoSuchAlgorithmException | KeyStoreException e) {
            // Wraps the checked failures so that construction fails with an unchecked exception.
            throw new RuntimeException("Failed to create fingerprint authentication manager", e);
        }
    }

    /**
     * Reads only the stored flag, which is false when never set; it does not check that the key
     * still exists.
     */
    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(context.getString(R.string.preferences_group),
                Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.preferences_fingerprint_enabled), false);
    }

    /**
     * Creates a P-256 key pair usable only for SHA-256 signing and only after user authentication,
     * and returns its public half.
     */
    private PublicKey generateKey() {
        try {
            final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    ALIAS,
                    KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                    .setUserAuthenticationRequired(true);

            // setInvalidatedByBiometricEnrollment exists only from API 24, so the call is skipped
            // on API 23.
            if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                builder.setInvalidatedByBiometricEnrollment(true);
            }

            keyPairGenerator.initialize(builder.build());
            keyPairGenerator.generateKeyPair();

            // The store must be loaded before the certificate the generator stored under the alias
            // can be read.
            keyStore.load(null);
            final PublicKey key = keyStore.getCertificate(ALIAS).getPublicKey();
            final KeyFactory factory = KeyFactory.getInstance(key.getAlgorithm());
            // Rebuilds the public key from its X.509-encoded bytes through a KeyFactory for the
            // same algorithm.
            final X509EncodedKeySpec spec = new X509EncodedKeySpec(key.getEncoded());

            return factory.generatePublic(spec);
        } catch (InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException
                | InvalidKeySpecException | IOException | CertificateException e) {
            // Every failure becomes unchecked, and enable does not catch it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports the error first, then removes the key, so a rejected registration leaves no key
     * behind.
     */
    private void handleNonceError(SetupCallback callback, ApiError error) {
        callback.onError(error.getMessage());
        deleteKey();
    }

    private void requestNonce(PublicKey key, SetupCallback callback) {
        // The response content is ignored; only the fact of success matters.
        nonceApi.sendPublicKey(key, response -> callback.onSuccess(),
                error -> handleNonceError(callback, error));
    }

    public boolean canAuthenticate() {
        // Only BIOMETRIC_SUCCESS returns true; every other status, listed or not, returns false.
        switch (BiometricManager.from(context).canAuthenticate()) {
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e(TAG, "No biometric features available on this device.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e(TAG, "Biometric features are currently unavailable.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.e(TAG, "Biometric features are none enrolled.");
                return false;
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.i(TAG, "App can authenticate using biometrics.");
                return true;
            default:
                return false;
        }
    }

    /**
     * Loads the store first, as an AndroidKeyStore must be loaded before entries can be deleted.
     */
    void deleteKey() {
        try {
            keyStore.load(null);
            keyStore.deleteEntry(ALIAS);
        } catch (KeyStoreException | NoSuchAlgorithmException | IOException | CertificateException e) {
            throw new RuntimeException(e);
        }
    }

    public void disable() {
        // The flag is staged first but applied only after deleteKey returns, so a failing delete
        // leaves the stored flag unchanged.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.preferences_fingerprint_enabled), false);
        deleteKey();
        editor.apply();
    }

    public void enable(SetupListener listener) {
        // Any unmet requirement stops the process before a key is generated.
        if (getRequirements().containsValue(false)) {
            // With only the screen lock missing, the message is the base text, a newline and the
            // SCREEN_LOCK label.
            StringBuilder sb = new StringBuilder(context.getString(R.string.auth_fp_requirements_not_met));

            // The checks run again here, so the listed items reflect the state at this moment.
            for (Map.Entry<RequirementType, Boolean> req : getRequirements().entrySet()) {
                if (!req.getValue()) {
                    sb.append("\n");
                    sb.append(req.getKey().getLabel(context));
                }
            }

            listener.onError(sb.toString());
        } else {
            final SharedPreferences.Editor editor = preferences.edit();
            // Only staged here; nothing is written unless the server accepts the key.
            editor.putBoolean(context.getString(R.string.preferences_fingerprint_enabled), true);

            PublicKey publicKey = generateKey();
            requestNonce(publicKey, new SetupCallback() {
                @Override
                public void onSuccess() {
                    // Writes the enabled flag only now that the server has accepted the public
                    // key.
                    editor.apply();
                    listener.onSuccess();
                }

                @Override
                public void onError(String message) {
                    // handleNonceError has already deleted the key, and the staged flag is never
                    // applied.
                    listener.onError(message);
                }
            });
        }
    }

    public Map<RequirementType, Boolean> getRequirements() {
        // Each call queries the keyguard and the biometric manager afresh.
        return MapUtils.twoEntryMap(
                RequirementType.SCREEN_LOCK, keyguardManager.isKeyguardSecure(),
                RequirementType.ENROLLED_FINGERPRINT, canAuthenticate()
        );
    }
}
