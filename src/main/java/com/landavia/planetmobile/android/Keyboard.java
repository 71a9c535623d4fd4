/*
 * A custom LinearLayout keypad that types into an EditText through that EditText's own
 * InputConnection. setupEditText attaches a text watcher and opens the connection. onClick then
 * commits the digit mapped in buttonValues, or deletes one character or the current selection.
 * Forgot password, pattern lock and custom exclude one another, so showing one of them collapses
 * the other two. fingerprintMode decides whether the watcher swaps the fingerprint and delete
 * buttons or only toggles delete.
 */
package com.landavia.planetmobile.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class Keyboard extends LinearLayout {

    /**
     * Maps each digit button's view id to the one-character text that onClick commits. It is
     * filled once in initViews.
     */
    private final SparseArray<String> buttonValues = new SparseArray<>();

    @BindView(R.id.button_delete)
    ImageButton buttonDelete;

    /**
     * This id order gives the list order 1 through 9, then 0. The list is used only for coloring
     * in setButtonsColor.
     */
    @BindViews({R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
            R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_0})
    List<View> numericButtons;

    @BindView(R.id.button_custom)
    Button utilityButtonCustom;

    @BindView(R.id.button_forgot_password)
    Button utilityButtonForgotPassword;

    @BindView(R.id.button_pattern_lock)
    ImageButton utilityButtonPatternLock;

    @BindView(R.id.button_fingerprint)
    ImageButton utilityButtonFingerprint;

    /**
     * Set by setupEditText. It must be set before ensureInputConnection runs, because that method
     * calls onCreateInputConnection on it.
     */
    private EditText editText;
    private TextWatcher editTextWatcher;
    /**
     * The channel that onClick writes through. While it is null, every key press is ignored.
     */
    private InputConnection inputConnection;
    private int buttonColor;
    private String forgotPasswordText;
    /**
     * When true, the watcher swaps the fingerprint and delete buttons; when false, it only shows
     * or hides delete. setUtilityButtonListener(FINGERPRINT) sets it, and resetUtilityButtons
     * clears it.
     */
    protected boolean fingerprintMode;

    public Keyboard(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        TypedArray styleable = context.obtainStyledAttributes(attrs, R.styleable.Keyboard);

        try {
            this.buttonColor = styleable.getColor(R.styleable.Keyboard_keyboardTextColor, Color.BLACK); // default button color is black
            this.forgotPasswordText = styleable.getString(R.styleable.Keyboard_keyboardForgotPasswordText);
        } finally {
            styleable.recycle();
        }

        // This runs after both attributes are read, because initViews applies buttonColor and
        // forgotPasswordText to the inflated views.
        initViews(context);
    }

    /**
     * Forgot password stays INVISIBLE and keeps its space, while pattern lock and custom collapse
     * to GONE. The fingerprint button and any listeners are left as they are; only fingerprintMode
     * is turned off.
     */
    private void resetUtilityButtons(){
        utilityButtonForgotPassword.setVisibility(View.INVISIBLE);
        utilityButtonPatternLock.setVisibility(View.GONE);
        utilityButtonCustom.setVisibility(View.GONE);

        fingerprintMode = false;
    }

    private void initViews(Context context) {
        //Inflate layout and bind views
        LayoutInflater.from(context).inflate(R.layout.keyboard, this, true);
        // Binding must follow inflation, because the binder looks up the ids among the views just
        // added, and a missing required view throws.
        ButterKnife.bind(this);
        setButtonsColor(buttonColor);
        setUtilityButtonForgotPasswordText(forgotPasswordText);
        // Delete starts hidden but keeps its space. The text watcher shows it once the field holds
        // text.
        buttonDelete.setVisibility(View.INVISIBLE);
        fingerprintMode = false;

        //Set button values
        buttonValues.put(R.id.button_1, "1");
        buttonValues.put(R.id.button_2, "2");
        buttonValues.put(R.id.button_3, "3");
        buttonValues.put(R.id.button_4, "4");
        buttonValues.put(R.id.button_5, "5");
        buttonValues.put(R.id.button_6, "6");
        buttonValues.put(R.id.button_7, "7");
        buttonValues.put(R.id.button_8, "8");
        buttonValues.put(R.id.button_9, "9");
        buttonValues.put(R.id.button_0, "0");
    }

    private void setEditText(EditText editText) {
        this.editText = editText;
    }

    private void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    private void setUtilityButtonForgotPasswordText(String text) {
        // A null or empty attribute falls back to a built-in two-line label.
        if (text != null && !text.isEmpty()) {
            this.utilityButtonForgotPassword.setText(text);
        } else {
            this.utilityButtonForgotPassword.setText("Forgot\npassword");
        }
    }

    /**
     * After this, onClick ignores every press until ensureInputConnection opens a new connection.
     */
    public void releaseInputConnection() {
        setInputConnection(null);
    }

    /**
     * Reuses an existing connection. Otherwise it asks the EditText for a fresh one, passing a
     * blank EditorInfo.
     */
    public void ensureInputConnection() {
        if (this.inputConnection == null) {
            inputConnection = this.editText.onCreateInputConnection(new EditorInfo());
            setInputConnection(inputConnection);
        }
    }

    /**
     * Unlike setUtilityButtonVisible, this leaves the other utility buttons untouched, and
     * disabling makes the button INVISIBLE, so it keeps its space. The null check covers calls
     * made before binding or after unbind.
     */
    public void setCustomButtonEnabled(boolean enabled) {
        if (this.utilityButtonCustom != null) {
            this.utilityButtonCustom.setEnabled(enabled);
            int visibility = enabled ? View.VISIBLE : View.INVISIBLE;
            this.utilityButtonCustom.setVisibility(visibility);
        }
    }

    /**
     * Text buttons get a text color, while image buttons get a color filter on their icon. A null
     * authMethod throws NullPointerException from the switch.
     */
    public void setUtilityButtonColor(final UtilityButton authMethod, final int color) {
        switch (authMethod) {
            case CUSTOM:
                this.utilityButtonCustom.setTextColor(color);
                break;
            case FINGERPRINT:
                this.utilityButtonFingerprint.setColorFilter(color);
                break;
            case PATTERN_LOCK:
                this.utilityButtonPatternLock.setColorFilter(color);
                break;
            case FORGOT_PASSWORD:
                this.utilityButtonForgotPassword.setTextColor(color);
                break;
        }
    }

    /**
     * The chosen button is shown, or made INVISIBLE when setVisible is false. Example:
     * (PATTERN_LOCK, false) leaves pattern lock INVISIBLE and makes forgot password and custom
     * GONE. FINGERPRINT instead hides delete and leaves those three buttons alone.
     */
    public void setUtilityButtonVisible(final UtilityButton authMethod, final boolean setVisible) {
        switch (authMethod) {
            case FORGOT_PASSWORD:
                this.utilityButtonForgotPassword.setVisibility(setVisible ? View.VISIBLE : View.INVISIBLE);
                this.utilityButtonPatternLock.setVisibility(View.GONE);
                this.utilityButtonCustom.setVisibility(View.GONE);
                break;
            case PATTERN_LOCK:
                this.utilityButtonPatternLock.setVisibility(setVisible ? View.VISIBLE : View.INVISIBLE);
                this.utilityButtonForgotPassword.setVisibility(View.GONE);
                this.utilityButtonCustom.setVisibility(View.GONE);
                break;
            case CUSTOM:
                this.utilityButtonCustom.setVisibility(setVisible ? View.VISIBLE : View.INVISIBLE);
                this.utilityButtonPatternLock.setVisibility(View.GONE);
                this.utilityButtonForgotPassword.setVisibility(View.GONE);
                break;
            case FINGERPRINT:
                this.utilityButtonFingerprint.setVisibility(setVisible? View.VISIBLE : View.INVISIBLE);
                this.buttonDelete.setVisibility(View.GONE);
                break;
            default:
                resetUtilityButtons();
                break;
        }
    }

    /**
     * Shows the custom button and collapses forgot password and pattern lock before setting its
     * listener. buttonStringId is a string resource id, not literal text.
     */
    public void setCustomButton(final int buttonStringId, final OnClickListener buttonCustomEventListener){
        setUtilityButtonVisible(UtilityButton.CUSTOM, true);
        this.utilityButtonCustom.setOnClickListener(buttonCustomEventListener);
        this.utilityButtonCustom.setText(buttonStringId);
    }

    /**
     * Setting a listener replaces the one the binder installed, so after this call a press on that
     * button goes to onClickListener instead of onClick. Only FINGERPRINT turns fingerprintMode
     * on; every other method leaves it as it was.
     */
    public void setUtilityButtonListener(final UtilityButton authMethod, final OnClickListener onClickListener) {
        setUtilityButtonVisible(authMethod, true);
        switch (authMethod) {
            case FINGERPRINT:
                fingerprintMode = true;
                this.utilityButtonFingerprint.setOnClickListener(onClickListener);
                break;
            case PATTERN_LOCK:
                this.utilityButtonPatternLock.setOnClickListener(onClickListener);
                break;
            case FORGOT_PASSWORD:
                this.utilityButtonForgotPassword.setOnClickListener(onClickListener);
                break;
            case CUSTOM:
                this.utilityButtonCustom.setOnClickListener(onClickListener);
                break;
            default:
                resetUtilityButtons();
                break;
        }
    }

    public void showDeleteButton() {
        this.buttonDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Called only in fingerprintMode. Empty text shows fingerprint and collapses delete, and any
     * text does the reverse.
     */
    protected void updateFingerprintVisibility(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            utilityButtonFingerprint.setVisibility(View.VISIBLE);
            buttonDelete.setVisibility(View.GONE);

        } else {
            utilityButtonFingerprint.setVisibility(View.GONE);
            buttonDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On empty text, delete becomes INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    protected void updateDeleteVisibility(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            buttonDelete.setVisibility(View.INVISIBLE);
        } else {
            buttonDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.button_delete, R.id.button_fingerprint, R.id.button_pattern_lock, R.id.button_forgot_password,
            R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
            R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_0})
    public void onClick(View v) {
        // Without a connection there is no target field, so the press is dropped.
        if (inputConnection == null) {
            return;
        }

        if (v.getId() == R.id.button_delete) {
            // The flag 0 asks for the selection as plain text. With no selection, one character
            // before the cursor is deleted. With a selection, committing an empty string replaces
            // it.
            CharSequence selectedText = inputConnection.getSelectedText(0);

            if (TextUtils.isEmpty(selectedText)) {
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                inputConnection.commitText("", 1);
            }

        } else if (v.getId() == R.id.button_pattern_lock) {
            // Pattern lock only shows a short toast here and types nothing.
            Toast.makeText(getContext(), "Pattern lock keyboard", Toast.LENGTH_SHORT).show();
        } else {
            // Digit presses look up their text by view id. Example: button_7 commits "7", and
            // newCursorPosition 1 leaves the cursor after it.
            String value = buttonValues.get(v.getId());
            inputConnection.commitText(value, 1);
        }
    }

    /**
     * Views in the list that are neither a Button nor a TextView are skipped. Pattern lock and
     * custom are not recolored here.
     */
    public void setButtonsColor(int colorCode) {
        for (View view : numericButtons) {
            if (view instanceof Button) {
                ((Button) view).setTextColor(colorCode);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(colorCode);
            }

        }
        this.buttonDelete.setColorFilter(colorCode);
        this.utilityButtonForgotPassword.setTextColor(colorCode);
        this.utilityButtonFingerprint.setColorFilter(colorCode);
    }


    public void setupEditText(EditText editText) {
        // The watcher of an earlier call is removed, so repeated calls leave one.
        if (this.editText != null) {
            this.editText.removeTextChangedListener(editTextWatcher);
        }
        setEditText(editText);
        // setRawInputType sets the text input class without changing how the field displays its
        // text. Making the field selectable lets the user select digits, which delete then removes
        // as a whole.
        this.editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        this.editText.setTextIsSelectable(true);
        editTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // fingerprintMode is read on every change rather than captured once, so a later
                // setUtilityButtonListener call takes effect on the next edit.
                if(fingerprintMode) {
                    updateFingerprintVisibility(charSequence);
                } else {
                    updateDeleteVisibility(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };
        this.editText.addTextChangedListener(editTextWatcher);
        // Any existing connection is kept, even one opened for an earlier EditText. Call
        // releaseInputConnection first when switching fields, so presses reach the new one.
        ensureInputConnection();
    }
}
