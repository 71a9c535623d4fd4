/*
 * Offers PIN entry with an optional biometric unlock as one authentication method, and reports
 * whether PIN or FINGERPRINT is in use. The fragment changes authType as the user moves between
 * typing and the biometric prompt. It also calls createSignature to get a signing object bound to
 * the keystore key that FingerprintAuthManager generates under the same alias.
 */
package com.landavia.planetmobile.android.auth.biometric;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.fragment.app.Fragment;

import app.auth.model.AuthType;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.auth.AuthMethod;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

@TargetApi(Build.VERSION_CODES.M)
public final class BiometricAuthMethod extends AuthMethod {

    /**
     * Created once with this method and returned by every createFragment call, so the same
     * fragment instance is reused.
     */
    private final PinWithBiometricAuthenticatorFragment fragment;
    private final Context context;
    private KeyStore keyStore;
    /**
     * Starts as PIN. The fragment sets FINGERPRINT just before showing the prompt and sets it back
     * to PIN on prompt errors or a failed signature setup.
     */
    private AuthType authType = AuthType.PIN;

    public BiometricAuthMethod(Context context) {
        this.context = context;
        this.fragment = new PinWithBiometricAuthenticatorFragment(this);

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            // Construction fails outright if the platform keystore provider is unavailable.
            throw new RuntimeException("Failed to create instance", e);
        }
    }

    @Override
    public void onStart() {
        // Rebinds the fragment to this method each time authentication starts.
        fragment.setAuthMethod(this);
    }

    @Override
    protected Fragment createFragment() {
        return fragment;
    }

    @Override
    public AuthType getAuthType() { return authType; }

    @Override
    public void cancel() {
        fragment.clearPin();
    }

    /**
     * Returns a Signature initialised for signing with the stored private key. The key requires
     * user authentication, so the fragment passes the Signature to the biometric prompt before it
     * is used.
     */
    protected Signature createSignature() {
        final PrivateKey key;
        Signature signature;

        try {
            // An AndroidKeyStore instance must be loaded, here with no parameters, before getKey
            // can read from it.
            keyStore.load(null);
            key = (PrivateKey) keyStore.getKey("PlanetMobileKP", null);
            if (key == null) {
                // Unchecked, so it propagates to onFingerprintClicked, which falls back to PIN.
                throw new FingerprintException("No key with alias: PlanetMobileKP", null);
            }

            signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(key);
            return signature;
        } catch (KeyPermanentlyInvalidatedException e) {
            // The key can no longer be used, for example after a new biometric enrolment, so
            // fingerprint login is switched off before the failure is reported.
            final PlanetMobileApplication app = (PlanetMobileApplication) context.getApplicationContext();
            app.getAppComponent().getFingerprint().disable();
            throw new FingerprintException("Key invalidated", e);
        }
        catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
            // These failures are not a FingerprintException, so the fragment's fingerprint click
            // handler does not catch them and they propagate further.
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    public void setAuthType(AuthType authType) { this.authType = authType; }
}
