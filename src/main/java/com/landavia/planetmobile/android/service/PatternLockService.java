/*
 * Drives pattern-lock registration in two passes: the user draws a pattern and taps Next, then
 * draws it again, and only a matching second pattern reaches the AuthFragment through
 * dispatchAction with AuthType.PATTERN. The constructor binds views and strings from the
 * fragment's activity, then colours and configures the PatternLockView and attaches
 * patternListener. The listener's onComplete checks each finished drawing and toggles the Next,
 * delete and keyboard buttons, while next() stores the first pattern and submits the second. Both
 * paths share isFirstEntry and savedPattern, and resetPattern() returns everything to the first
 * pass.
 */
package com.landavia.planetmobile.android.service;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.auth.model.AuthType;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.AuthFragment;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.PatternUtils;

import java.util.List;

public class PatternLockService {

    @BindView(R.id.pattern_lock_view)
    PatternLockView patternLockView;

    @BindView(R.id.layout_pattern_lock)
    LinearLayout layoutPatternLock;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.button_pattern_next)
    Button btnPatternNext;
    @BindView(R.id.button_pattern_try_again)
    Button btnPatternTryAgain;
    @BindView(R.id.button_delete_pattern)
    ImageButton btnDeletePattern;

    @BindView(R.id.button_pin)
    Button btnKeyboard;

    @BindString(R.string.popup_header_error)
    String headerError;
    @BindString(R.string.registration_step_3_error_pattern_too_short)
    String patternToShortMessage;
    @BindString(R.string.popup_button_error_ok)
    String buttonErrorOk;
    @BindString(R.string.registration_step_3_error_pattern_too_long)
    String patternToLongMessage;

    @BindString(R.string.popup_header_info)
    String popupInfoHeader;
    @BindString(R.string.registration_step_3_error_no_pattern)
    String noPatternMessage;
    @BindString(R.string.popup_button_ok)
    String buttonOk;


    /**
     * True while the first drawing is awaited; next() sets it false right after storing
     * savedPattern, and resetPattern() sets it back to true.
     */
    boolean isFirstEntry;
    /**
     * String form of the first pattern. It is only compared while isFirstEntry is false, and
     * next() assigns it before clearing that flag, so it is set whenever a comparison runs.
     */
    String savedPattern;

    final AuthFragment registration;

    /*********************************************************
     // region Constructor
     *********************************************************/

    public PatternLockService(AuthFragment registration) {
        this.registration = registration;
        isFirstEntry = true;
        // Binding has to run before applyColors and setupPatternView, because both use the bound
        // patternLockView.
        ButterKnife.bind(this, registration.getActivity());
        applyColors();
        setupPatternView(patternLockView, patternListener);
    }

    private void setupPatternView(PatternLockView patternView, PatternLockViewListener patternListener) {
        // The view starts in the normal state, with the path visible while drawing, haptic
        // feedback on and input enabled; the listener added here drives the rest of the flow.
        patternView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        patternView.setInStealthMode(false);
        patternView.setTactileFeedbackEnabled(true);
        patternView.setInputEnabled(true);
        patternView.addPatternLockListener(patternListener);
    }

    // endregion


    /**
     * Apply color theme, if one is set.
     */
    private void applyColors() {
        // With no style set, the view keeps its default colors. Otherwise the style's pattern
        // correct and wrong colors are used as the correct and wrong state colors.
        ButtonStyle style = registration.getButtonStyle();
        if (style != null) {
            patternLockView.setCorrectStateColor(style.getPatternCorrectColor());
            patternLockView.setWrongStateColor(style.getPatternWrongColor());
        }
    }

    public void hideLayout(){
        layoutPatternLock.setVisibility(View.GONE);
    }

    public void showLayout() {
        layoutPatternLock.setVisibility(View.VISIBLE);
        // Showing the layout restarts at the first pass, so a pattern left half entered before
        // hideLayout() is discarded.
        resetPattern();
    }

    protected void resetPattern() {
        btnDeletePattern.setVisibility(View.GONE);
        patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        patternLockView.clearPattern();
        patternLockView.setInputEnabled(true);
        isFirstEntry = true;
        btnKeyboard.setVisibility(View.VISIBLE);
        btnPatternTryAgain.setVisibility(View.GONE);
        btnPatternNext.setEnabled(false);
        btnPatternNext.setVisibility(View.VISIBLE);
        // The prompt shows the min and max lengths from the user data map, under the same keys
        // that isTooShort and isTooLong parse.
        tvMessage.setText(registration.getString(R.string.registration_step_3_message_pattern,
                registration.getUserData().get("PATTERN_LOCK_LENGTH_MIN"), registration.getUserData().get("PATTERN_LOCK_LENGTH_MAX")));
    }



    @OnClick(R.id.button_pin)
    protected void changeToPin() {
        registration.switchToPin();
    }

    @OnClick(R.id.button_delete_pattern)
    protected void deletePattern() {
        patternLockView.clearPattern();
        patternLockView.setInputEnabled(true);
        // INVISIBLE rather than GONE keeps the button's space in the layout. The saved first
        // pattern is kept, so a delete on the second pass only redraws the repeat.
        btnDeletePattern.setVisibility(View.INVISIBLE);
        btnPatternNext.setEnabled(false);
        if (!isFirstEntry) {
            tvMessage.setText(R.string.registration_step_3_message_repeat_pattern);
        }
    }


    @OnClick(R.id.button_pattern_next)
    protected void next(View view) {
        // Tapping Next with nothing drawn only shows an info popup and leaves all state unchanged.
        if (patternLockView.getPattern() == null || patternLockView.getPattern().isEmpty()) {
            Dialogs.popupBuilder(registration.getActivity())
                    .setTitle(popupInfoHeader)
                    .setMessage(noPatternMessage)
                    .setButtonText(buttonOk)
                    .show();
        } else {
            btnKeyboard.setVisibility(View.INVISIBLE);
            btnDeletePattern.setVisibility(View.INVISIBLE);

            if (isFirstEntry) {
                // The first drawing is stored as a string and the view is cleared for the repeat.
                // Next stays disabled until onComplete accepts the second drawing.
                savedPattern = PatternUtils.patternToString(patternLockView.getPattern());
                patternLockView.clearPattern();
                patternLockView.setInputEnabled(true);
                isFirstEntry = false;
                btnPatternNext.setEnabled(false);
                tvMessage.setText(R.string.registration_step_3_message_repeat_pattern);
                btnKeyboard.setVisibility(View.INVISIBLE);
            } else {
                // Second pass: formSubmit compares the current drawing with savedPattern.
                formSubmit(view);
            }
        }
    }

    private void formSubmit(View view) {
        String newPattern = PatternUtils.patternToString(patternLockView.getPattern());
        // Only an equal string is dispatched. When they differ, nothing happens here; onComplete
        // has already reported the mismatch and left Next disabled.
        if (savedPattern.equals(newPattern)) {
            registration.dispatchAction(view, savedPattern, AuthType.PATTERN);
        }
    }

    /**
     * Reacts to drawing events from the view. onComplete is where each finished pattern is
     * accepted or rejected, using the same flags as next().
     */
    private final PatternLockViewListener patternListener = new PatternLockViewListener() {

        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
            patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            Log.d(getClass().getName(), "Pattern complete");
            // Input is locked after every completed drawing. It is enabled again only by
            // deletePattern, by next() on the first pass, or by resetPattern().
            patternLockView.setInputEnabled(false);
            btnDeletePattern.setVisibility(View.VISIBLE);

            // First entry: the pattern length must be within the configured limits
            if (isFirstEntry && !isLengthValid(pattern)) {

                patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                btnPatternNext.setVisibility(View.VISIBLE);

                btnDeletePattern.setVisibility(View.GONE);
                btnPatternNext.setEnabled(false);

                Dialogs.popupBuilder(registration.getActivity())
                        .setTitle(headerError)
                        .setMessage(isTooShort(pattern) ? patternToShortMessage : patternToLongMessage)
                        .setButtonText(buttonErrorOk, v -> onErrorOkClicked(v))
                        .show();
                return;
            } else if (!isFirstEntry && !matchesSavedPattern(pattern)) {
                // Repeated entry: the pattern must match the first one

                btnDeletePattern.setVisibility(View.GONE);
                patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);

                // This popup takes its context from the keyboard button and uses resource ids
                // rather than the bound strings. Its button resets the whole flow, so both
                // drawings must be made again.
                Dialogs.popupBuilder(btnKeyboard.getContext())
                        .setTitle(R.string.popup_header_error)
                        .setMessage(R.string.registration_step_3_error_patterns_different)
                        .setButtonRes(R.string.popup_button_error_try_again, v -> onTryAgainClicked(v))
                        .show();
                return;
            }
            // Accepted drawing: Next is enabled and the switch-to-PIN button is removed. On the
            // second pass the delete and try-again buttons are hidden as well.
            patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
            btnPatternNext.setEnabled(true);
            btnPatternNext.setVisibility(View.VISIBLE);
            btnKeyboard.setVisibility(View.GONE);
            if (!isFirstEntry) {
                btnDeletePattern.setVisibility(View.GONE);
                btnPatternTryAgain.setVisibility(View.GONE);
            }
        }

        private boolean matchesSavedPattern(List<PatternLockView.Dot> pattern) {
            String patternString = PatternUtils.patternToString(pattern);
            return savedPattern.equals(patternString);
        }

        private boolean isLengthValid(List<PatternLockView.Dot> pattern) {
            return !isTooShort(pattern) && !isTooLong(pattern);
        }

        private boolean isTooLong(List<PatternLockView.Dot> pattern) {
            int length = pattern.size();
            // The limit is parsed on every call; a missing or non-numeric value makes
            // Integer.valueOf throw NumberFormatException. A pattern of exactly the maximum length
            // is still valid.
            return length > Integer.valueOf(registration.getUserData().get("PATTERN_LOCK_LENGTH_MAX"));
        }

        private boolean isTooShort(List<PatternLockView.Dot> pattern) {
            int length = pattern.size();
            // The comparison is strict, so a pattern of exactly the minimum length passes.
            return length < Integer.valueOf(registration.getUserData().get("PATTERN_LOCK_LENGTH_MIN"));
        }

        private void onErrorOkClicked(View v) {
            resetPattern();
        }

        private void onTryAgainClicked(View view) {
            resetPattern();
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Log.d(getClass().getName(), "Pattern progress");
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
            // When the view reports a clear, its colour state goes back from WRONG to CORRECT.
            patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        }
    };

}
