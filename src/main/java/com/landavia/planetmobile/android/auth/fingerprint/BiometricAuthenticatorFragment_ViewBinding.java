/*
 * Binds the backup button and the fingerprint text view into the fragment, failing at once if the
 * layout lacks either. It clears both on unbind, which may run only once.
 */
package com.landavia.planetmobile.android.auth.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class BiometricAuthenticatorFragment_ViewBinding implements Unbinder {

    private BiometricAuthenticatorFragment target;

    public BiometricAuthenticatorFragment_ViewBinding(BiometricAuthenticatorFragment target, View source) {
        this.target = target;

        target.backupAuthMethodBtn = Utils.findRequiredViewAsType(source, R.id.auth_backup_btn, "field 'backupAuthMethodBtn'", Button.class);
        target.tvFingerprintAuth = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_auth, "field 'tvFingerprintAuth'", TextView.class);
    }

    @Override
    public void unbind() {
        BiometricAuthenticatorFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) 
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.backupAuthMethodBtn = null;
        target.tvFingerprintAuth = null;
    }
}
