/*
 * Uses a Signature initialised for signing to answer a server nonce. It fetches the nonce while a
 * non-cancellable progress dialog shows, signs the decoded nonce bytes and passes the Base64
 * signature to the callback. Both the success and the error path dismiss the dialog before
 * reporting through the callback.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Base64;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.util.DelayedDialog;

import java.security.Signature;
import java.security.SignatureException;

public class FingerprintSigner {

    public interface SignatureCallback {
        void onSuccess(final String signature);
        void onError(String message);
    }

    private final Signature signature;
    final SignatureCallback callback;

    PlanetApi nonceApi;

    Context context;

    public FingerprintSigner(Context context, Signature signature, SignatureCallback callback) {
        this.context = context;
        this.signature = signature;
        this.callback = callback;
        // The API comes from the application's component, so the context must belong to a
        // PlanetMobileApplication.
        this.nonceApi = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent().getPlanetApi();
    }

    private void onNonceReceived(ProgressDialog dialog, String nonce) {
        dialog.dismiss();

        try {
            String signedNonce = sign(nonce);
            callback.onSuccess(signedNonce);
        } catch (SignatureException e) {
            // Signing errors are reported as a fixed message, and the exception itself is dropped.
            callback.onError(context.getString(R.string.auth_fp_sign_error));
        }
    }

    private void onNonceError(ProgressDialog dialog, ApiError error) {
        dialog.dismiss();
        // The server's error detail is not passed on; the callback gets a fixed message.
        callback.onError(context.getString(R.string.auth_fp_nonce_get_error));
    }

    String sign(String nonce) throws SignatureException {
        // The nonce arrives Base64-encoded, and its raw bytes are signed rather than the text.
        signature.update(Base64.decode(nonce, Base64.DEFAULT));
        // NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    public void authenticate() {
        ProgressDialog delayedDialog = new DelayedDialog(context);
        delayedDialog.setMessage(context.getString(R.string.auth_authenticating));
        delayedDialog.setIndeterminate(true);
        // Non-cancellable, so the user cannot dismiss it while the nonce request is pending.
        delayedDialog.setCancelable(false);
        delayedDialog.show();

        nonceApi.getAuthNonce(
                nonce -> onNonceReceived(delayedDialog, nonce),
                error -> onNonceError(delayedDialog, error));
    }
}
