/*
 * A card-limit row for one payment channel: an editable limit value, a seek bar up to the maximum,
 * the available amount and currency labels. setCardLimit must run before editing or applying,
 * since validation, restoring and the seek bar read cardLimit. The edit button starts editing;
 * losing focus on the value field runs applyLimit, which validates the text against the maximum,
 * restores the read-only controls, syncs the seek bar and notifies the LimitChangeListener. Moving
 * the seek bar writes its progress into the field and notifies the listener too. Views and
 * handlers are wired by LimitView_ViewBinding through ButterKnife.bind.
 */
package com.landavia.planetmobile.android.cards.settings.limits;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import app.card.CardLimit;
import app.card.PaymentChannel;
import app.currency.Currency;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.math.BigDecimal;

public class LimitView extends LinearLayout {

    PaymentChannel limitType;
    CardLimit cardLimit;

    @BindView(R.id.limit_value)
    EditText etLimitValue;

    @BindView(R.id.button_edit_limit)
    ImageButton changeLimitBtn;

    @BindView(R.id.limit_sb)
    AppCompatSeekBar seekBar;

    @BindView(R.id.limit_value_currency)
    TextView tvLimitValueCurrency;

    @BindView(R.id.limit_available)
    TextView tvLimitAvailable;

    @BindView(R.id.limit_available_currency)
    TextView tvLimitAvailableCurrency;

    @BindView(R.id.limit_type)
    TextView tvLimitType;

    protected LimitChangeListener changeListener;
    LimitTypeFormatter formatter;

    private Theme theme;

    OnLimitEditListener editListener;

    public LimitView(Context context) {
        super(context);
        init(context);
        // formatter is only read in setCardLimit, so assigning it after init is enough.
        formatter = ((PlanetMobileApplication) context.getApplicationContext()).getAppComponent().getLimitTypeFormatter();
    }


    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.limit, this, true);
        // Binding must come first: applyTheme and disableEditing use the bound fields.
        ButterKnife.bind(this);

        theme = ((PlanetMobileApplication)context.getApplicationContext()).getAppComponent().getTheme();
        applyTheme();

        // The field starts read-only until the edit button is pressed.
        disableEditing();
    }

    /**
     * The unused View parameter lets this method serve as the popup button's callback; intValue
     * drops any fraction, so 150.75 shows as "150".
     */
    private void restoreLimitValue(View view) {
        etLimitValue.setText(String.valueOf(cardLimit.getValue().intValue()));
    }

    private void enterEditMode() {
        editListener.onEditStarted(etLimitValue);
        etLimitValue.setBackgroundResource(R.drawable.shape_edit_text_rounded);
        etLimitValue.setFocusableInTouchMode(true);
        etLimitValue.requestFocusFromTouch();
        // Placing the selection at the text's length puts the cursor after the current value.
        etLimitValue.setSelection(etLimitValue.getText().length());
    }

    private void disableEditing() {
        // Removing the background makes the field read as plain text rather than an input box.
        etLimitValue.setBackground(null);
        etLimitValue.setFocusableInTouchMode(false);
    }

    private void hideEditControls() {
        tvLimitValueCurrency.setVisibility(GONE);
        changeLimitBtn.setVisibility(INVISIBLE);
    }

    private void applyTheme() {
        changeLimitBtn.setColorFilter(theme.getActiveElementColor());
        // mutate gives this seek bar its own drawable state, so the color filter does not tint
        // other views that share the same drawable.
        Drawable progressDrawable = seekBar.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(theme.getActiveElementColor(), PorterDuff.Mode.SRC_IN);
        seekBar.setProgressDrawable(progressDrawable);
        Drawable thumbDrawable = seekBar.getThumb().mutate();
        thumbDrawable.setColorFilter(theme.getActiveElementColor(), PorterDuff.Mode.SRC_ATOP);
        seekBar.setThumb(thumbDrawable);
    }

    private void validateLimit() {
        String limitText = etLimitValue.getText().toString();
        BigDecimal entered;
        // Empty text counts as zero, which is below any non-negative maximum, so the field then
        // becomes "0".
        if (limitText.isEmpty()) {
            entered = BigDecimal.ZERO;
        } else {
            entered = new BigDecimal(limitText);
        }
        // without a maximum the current value is the upper bound, as in setCardLimit
        BigDecimal maxValue = cardLimit.getMaxValue() != null ? cardLimit.getMaxValue() : cardLimit.getValue();
        // A value equal to the maximum is accepted, and the text becomes its whole-number part, so
        // "150.7" becomes "150". Above the maximum, the stored limit is put back and a popup explains why.
        if (maxValue.compareTo(entered) >= 0) {
            etLimitValue.setText(String.valueOf(entered.intValue()));
        } else {
            // The stored value is put back at once and again when the popup's OK button is
            // pressed.
            restoreLimitValue(null);
            Dialogs.popupBuilder(getContext())
                    .setTitle(R.string.popup_header_info)
                    .setMessage(R.string.setting_limits_limit_above_max_value_error)
                    .setButtonRes(R.string.popup_button_ok, this::restoreLimitValue)
                    .show();
        }
    }

    public void applyLimit() {
        // Validation runs first, so the seek bar and listener below get the corrected whole-number
        // text rather than what was typed.
        validateLimit();
        etLimitValue.clearFocus();
        etLimitValue.setCursorVisible(false);
        disableEditing();
        tvLimitValueCurrency.setVisibility(VISIBLE);
        changeLimitBtn.setVisibility(VISIBLE);
        // If the progress differs from the bar's current one, setting it also runs the seek bar
        // listener from setCardLimit, which rewrites the text and notifies changeListener, so the
        // listener can be called twice here.
        seekBar.setProgress(etLimitValue.getText().toString().isEmpty() ? 0 : Integer.valueOf(etLimitValue.getText().toString()));
        if (changeListener != null) {
            changeListener.onLimitChanged(limitType, getLimitValue());
        }
    }

    /**
     * With no id given, the binding attaches this to the value field, so it runs when that field
     * gains or loses focus.
     */
    @OnFocusChange
    protected void applyLimitOnBlur(View view, boolean hasFocus) {
        if (!hasFocus) {
            applyLimit();
        }
    }


    public void notifyEditFinished() {
        if (editListener != null) {
            editListener.onEditFinished();
        }
    }

    /**
     * compareTo ignores scale, so a typed "100" does not count as changed against a stored
     * 100.00.
     */
    public boolean hasChanged() {
        BigDecimal newValue;
        if (etLimitValue.getText().toString().isEmpty()) {
            newValue = BigDecimal.ZERO;
        } else {
        newValue = new BigDecimal(etLimitValue.getText().toString());
        }
        return newValue.compareTo(cardLimit.getValue()) != 0;
    }

    public PaymentChannel getLimitType() {
        return limitType;
    }

    /**
     * Reads the field's text, not cardLimit, so it reflects edits not yet saved.
     */
    public BigDecimal getLimitValue() {
        return new BigDecimal(etLimitValue.getText().toString());
    }

    /**
     * Example: value 1200 and maxValue 5000 give text "1200", available "5000", seek bar max 5000
     * and progress 1200. With no maximum the current value is both the available amount and the
     * bar's max, so the bar can only move down from it.
     */
    public void setCardLimit(CardLimit cardLimit) {
        this.cardLimit = cardLimit;
        etLimitValue.setText(String.valueOf(cardLimit.getValue().intValue()));
        limitType = cardLimit.getType();
        tvLimitType.setText(formatter.getLimitTypeName(cardLimit.getType()));
        if (cardLimit.getMaxValue() != null) {
            tvLimitAvailable.setText(String.valueOf(cardLimit.getMaxValue().intValue()));
            seekBar.setMax(cardLimit.getMaxValue().intValue());
        }
        else {
            tvLimitAvailable.setText(String.valueOf(cardLimit.getValue().intValue()));
            seekBar.setMax(cardLimit.getValue().intValue());
        }
        seekBar.setProgress(cardLimit.getValue().intValue());
        // The listener is attached after the initial setProgress, so loading a limit does not
        // notify changeListener.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is an int, so dragging always produces a whole-number value.
                etLimitValue.setText(String.valueOf(progress));
                if (changeListener != null) {
                    changeListener.onLimitChanged(getLimitType(), getLimitValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // not needed
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // not needed
            }
        });
    }

    public void setCurrency(Currency currency) {
        // Both currency labels show the same alpha code.
        tvLimitValueCurrency.setText(currency.getAlphaCode());
        tvLimitAvailableCurrency.setText(currency.getAlphaCode());
    }

    public void setOnLimitChangeListener(LimitChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The binding attaches this to the edit button's click.
     */
    @OnClick
    protected void startEdition() {
        etLimitValue.setCursorVisible(true);
        enterEditMode();
        hideEditControls();
    }

    public interface OnLimitEditListener {
        /**
         * Receives the value field so the listener can act on it, for example to show the
         * keyboard.
         */
        void onEditStarted(EditText editText);

        void onEditFinished();
    }
}
