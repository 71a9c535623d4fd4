/*
 * The OK button stays off until the user types a code. ok() turns it off again and passes the code
 * and this fragment to the listener's verifyCode, which answers through one of the three callback
 * methods. Success sends the code on to onCodeVerified. A wrong code clears the field, and a
 * connection error turns OK back on so the same code can be sent again.
 */
package com.landavia.planetmobile.android.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

/**
 * Step where the user types a code received from the bank; the code listener of the flow checks
 * it. The host sets the message, the step label and the listener before adding it.
 */
public class VerifyCodeFragment extends InjectableFragment implements OnCodeProvidedListener.CodeResultCallback {

    Button btnOk;

    EditText etCode;

    TextView tvCodeFragmentMessage;

    TextView tvStepLabel;

    Keyboard keyboard;

    ButtonStyle styleBuilder;

    PlanetApi service;

    Theme colorTheme;

    private String message;

    private String stepLabel;

    private OnCodeProvidedListener codeListener;

    /**
     * The setters must run before onViewCreated, which copies the message and step label into the
     * views. A code listener that is never set fails when OK is pressed.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setStepLabel(String stepLabel) {
        this.stepLabel = stepLabel;
    }

    public void setCodeListener(OnCodeProvidedListener codeListener) {
        this.codeListener = codeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_code_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCodeFragmentMessage.setText(message);
        tvStepLabel.setText(stepLabel);
        keyboard.setupEditText(etCode);
        // Kept off until textChanged sees a non-empty code.
        btnOk.setEnabled(false);
    }

    void ok() {
        // Turned off while the check runs, so one code is not sent twice.
        btnOk.setEnabled(false);
        codeListener.verifyCode(etCode.getText().toString(), this);
    }

    void textChanged(CharSequence code, int start, int before, int count) {
        btnOk.setEnabled(code.length() > 0);
    }

    @Override
    public void onCodeSucceeded(String code) {
        codeListener.onCodeVerified(code);
    }

    @Override
    public void showStepError() {
        // Clears the wrong code and leaves OK off, unlike showConnectionError. The user must type
        // a new code before sending again.
        etCode.setText("");
        showError(R.string.verify_code_error);
    }

    @Override
    public void showConnectionError() {
        btnOk.setEnabled(true);
        showError(R.string.error_connection);
    }

    private void showError(int messageRes) {
        Dialogs.popupBuilder(getContext())
                .setTitle(R.string.popup_header_error)
                .setMessage(messageRes)
                .setButtonRes(R.string.popup_button_error_ok)
                .show();
    }
}
