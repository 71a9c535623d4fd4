/*
 * Binds the fragment's PIN field and keypad from a view tree and forwards text changes to
 * textChanged. It keeps the view and watcher so that unbind can detach them later. unbind nulls
 * the fragment's fields and may be called only once.
 */
package com.landavia.planetmobile.android.auth.biometric;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;

public class PinWithBiometricAuthenticatorFragment_ViewBinding implements Unbinder {

    private PinWithBiometricAuthenticatorFragment target;

    private View sourceView;
    private TextWatcher textWatcher;

    public PinWithBiometricAuthenticatorFragment_ViewBinding(PinWithBiometricAuthenticatorFragment target, View source) {
        this.target = target;

        View view;

        // Fails with an error naming the field and method if the layout lacks the view.
        view = Utils.findRequiredView(source, R.id.etPin, "field 'etPin' and method 'textChanged'");
        target.etPin = Utils.castView(view, R.id.etPin, "field 'etPin'", EditText.class);
        // Kept so unbind can remove the watcher from the same view.
        this.sourceView = view;

        // Only onTextChanged is forwarded; the other two callbacks do nothing.
        this.textWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChanged(s, start, before, count);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(this.textWatcher);

        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
    }

    @Override
    public void unbind() {
        PinWithBiometricAuthenticatorFragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) 
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears the fragment's references, then detaches the watcher from the saved view and
        // drops both.
        target.etPin = null;
        target.keyboard = null;

        ((TextView)this.sourceView).removeTextChangedListener(this.textWatcher);
        this.textWatcher = null;
        this.sourceView = null;
    }
}
