/*
 * Shows a card's per-channel spending limits, lets the user edit them with an in-app numeric
 * keyboard, and submits them after the user passes an authentication screen. Limits are fetched
 * through limitsService for the card selected in cardRepository, then rendered as one LimitView
 * per limit in limitsContainer, with limitViews kept in the same order. Starting an edit on one
 * row commits the others, shortens the scroll container and shows the keyboard; the keyboard's OK
 * button hides it and restores the layout. The apply button opens OperationAuthenticationActivity,
 * and an authenticated result sends every row's value in one request whose outcome is reported in
 * a popup. The injected fields must be set before onActivityCreated runs, because it loads limits
 * at once.
 */
package com.landavia.planetmobile.android.cards.settings.limits;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;

import app.auth.model.Credentials;
import app.card.CardLimit;
import app.card.PaymentChannel;
import app.error.codes.ErrorCode;
import app.currency.Currency;

import com.landavia.planetmobile.android.Keyboard;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.auth.AuthFailureReason;
import com.landavia.planetmobile.android.auth.ErrorPopup;
import com.landavia.planetmobile.android.auth.OperationAuthenticationActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.navigation.BottomNavigationFragment;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.ApiErrorListener;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.theme.CustomButton;
import com.landavia.planetmobile.android.theme.CustomProgressBarDark;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LimitsFragment extends InjectableFragment {

    /**
     * Shared by every LimitView; after any row changes, it works out again whether the apply
     * button should be enabled.
     */
    private LimitChangeHandler changeListener;
    /**
     * Null until the first successful load; rebuilt on each render in the same order as the rows
     * in limitsContainer.
     */
    List<LimitView> limitViews;

    /**
     * The field that currently carries limitWatcher, kept so the watcher can be detached before
     * another field is watched; null before the first edit.
     */
    private EditText limitWatchedText;
    private TextWatcher limitWatcher;

    /**
     * Looked up in the activity by container id and may be null, so every use checks it before
     * showing or hiding navigation.
     */
    BottomNavigationFragment bottomNavigationFragment;

    @BindView(R.id.top)
    FrameLayout top;
    @BindView(R.id.keyboard)
    Keyboard     keyboard;
    @BindView(R.id.button_limits_apply)
    CustomButton applyLimitButton;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.limits_container)
    LinearLayout limitsContainer;
    @BindView(R.id.progress_bar)
    CustomProgressBarDark limitsProgressBar;
    @BindView(R.id.limits_scroll_view)
    ScrollView scrollView;

    /**
     * cardRepository, limitTypeFormatter and limitsService are assigned by LimitsFragmentInjector;
     * cardRepository and limitsService are already needed by loadLimits during onActivityCreated.
     */
    CardsRepository cardRepository;
    LimitTypeFormatter limitTypeFormatter;

    protected PlanetApi limitsService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_limits_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must exist before loadLimits, because renderLimits hands this handler to every row it
        // creates.
        changeListener = new LimitChangeHandler();

        loadLimits();
        setKeyboardHalfHeight();

        // The keyboard's OK button commits all rows and hides the keyboard; it sends nothing to
        // the server.
        keyboard.setCustomButton(R.string.popup_button_ok, this::onRetryClicked);

        // Found in the activity's fragment manager, not this fragment's; null means no fragment is
        // attached under that id.
        bottomNavigationFragment = (BottomNavigationFragment) getActivity()
                .getSupportFragmentManager()
                .findFragmentById(R.id.bottom_navigation_fragment_container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: operation authenticated, 2: authentication failed
        if (resultCode == OperationAuthenticationActivity.RESULT_AUTHENTICATED) {
            // requestCode is not checked, so this branch runs for any request that finishes with
            // RESULT_AUTHENTICATED; data must then be non-null and hold the Credentials under this
            // extra key.
            applyLimits(
                    (Credentials) data.getSerializableExtra("android.intent.extra.AUTH_DATA")
            );
        } else if (resultCode == OperationAuthenticationActivity.RESULT_FAILED) {
            // The entered values stay in the rows, so the user can press apply again.
            Dialogs.popupBuilder(getContext())
                    .setTitle(R.string.popup_header_error)
                    .setMessage(R.string.auth_operation_error)
                    .show();
        }
    }

    /**
     * Bound to the apply button by LimitsFragment_ViewBinding; the result comes back through
     * onActivityResult, which ignores the request code 1 used here.
     */
    @OnClick
    protected void saveLimits() {
        Intent intent = new Intent(getContext().getApplicationContext(), OperationAuthenticationActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Replaces any rows from an earlier load, so a reload after a failed save discards unsaved
     * edits; every row gets the selected card's currency.
     */
    private void renderLimits(List<CardLimit> cardLimitList) {
        limitsContainer.removeAllViews();

        limitViews = new ArrayList<>(cardLimitList.size());
        final Currency cardCurrency = cardRepository.getSelectedCard().getCurrency();
        for (final CardLimit cardLimit : cardLimitList) {
            final LimitView limitView = new LimitView(getContext());
            limitView.setCardLimit(cardLimit);
            limitView.setCurrency(cardCurrency);

            limitView.setOnLimitChangeListener(changeListener);

            // Each row's edit listener captures its own limitView and cardLimit, so the row that
            // starts editing is known here.
            limitView.editListener = new LimitView.OnLimitEditListener() {

                @Override
                public void onEditStarted(EditText limitValueText) {
                    // Every other row commits its pending value, and hideKeyboardAndResetLayout
                    // runs once per other row, all before setupLimitInput shows the keyboard again
                    // for this row.
                    for (LimitView view : limitViews) {
                        if (!view.equals(limitView)) {
                            view.applyLimit();
                            hideKeyboardAndResetLayout();
                        }
                    }

                    // The row's maximum becomes the bound that decides whether the keyboard's OK
                    // button is enabled.
                    setupLimitInput(limitValueText, cardLimit.getMaxValue());
                    // post defers the scroll to a later turn of the UI thread, after
                    // setupLimitInput has requested the shorter container height, so getY is read
                    // then and not immediately.
                    scrollView.post(() -> scrollToView(limitView));
                }

                private void scrollToView(LimitView limitView) {
                    // getY is the row's offset within its parent and is used directly as the
                    // vertical scroll offset.
                    scrollView.scrollTo(0, (int) limitView.getY());
                }

                @Override
                public void onEditFinished() {
                    hideKeyboardAndResetLayout();
                }
            };

            // Added to the list and the container together, which keeps their orders equal.
            limitViews.add(limitView);
            limitsContainer.addView(limitView);
        }
    }

    private void resetLimitViews() {
        // limitViews is null until the first render, so this does nothing before limits have
        // loaded.
        if (limitViews != null) {
            for (LimitView limitView : limitViews) {
                limitView.applyLimit();
                limitView.notifyEditFinished();
            }
        }
    }

    /**
     * Undoes setContainerShortHeight so the container grows to its content again; the container's
     * layout params must be FrameLayout ones or the cast fails.
     */
    private void setContainerWrapContent() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(params);
    }

    private void applyLimits(Credentials credentials) {
        // The dialog is passed to SetLimitsCallback, which dismisses it on success and on error.
        DelayedDialog dialog = new DelayedDialog(getContext());
        dialog.setMessage(getString(R.string.setting_limits_setting_in_progress));
        dialog.show();

        // Keys are channel enum names and every row is sent, including unchanged ones; if two rows
        // had the same channel, only the later row's value would be kept.
        Map<String, BigDecimal> updatedLimits = new HashMap<>();
        for (LimitView limitView : limitViews) {
            updatedLimits.put(limitView.getLimitType().name(), limitView.getLimitValue());
        }

        // One object serves as both the success listener and the error listener, so both paths
        // share the same dialog.
        SetLimitsCallback callback = new SetLimitsCallback(dialog);
        limitsService.setCardLimits(cardRepository.getSelectedCard().getCardId(), updatedLimits, credentials, callback, callback);
    }

    /**
     * Guards the load callbacks, so a response that arrives after the fragment was removed or
     * detached leaves its views untouched.
     */
    private boolean isViewReady() {
        return isAdded() && !isDetached() && !isRemoving();
    }

    private void onLimitsLoaded(List<CardLimit> cardLimitList) {
        if (isViewReady()) {
            // Shows the scroll view that loadLimits hid; the apply button stays disabled until a
            // row reports a change.
            limitsProgressBar.setVisibility(View.GONE);

            scrollView.setVisibility(View.VISIBLE);
            renderLimits(cardLimitList);
        }
    }

    private void onLimitsLoadError(ApiError error) {
        if (!isViewReady()) {
            return;
        }
        // The scroll view stays hidden here, and dismissing the popup leaves the screen by popping
        // the back stack.
        limitsProgressBar.setVisibility(View.GONE);

        String header = getString(R.string.popup_header_error);
        Dialogs.popupBuilder(getActivity())
                .setTitle(header)
                .setMessage(R.string.setting_limits_getting_error)
                .setButtonRes(R.string.popup_button_ok, (v) -> onErrorDismissed(v))
                .show();
    }

    private void onErrorDismissed(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Handles the keyboard's custom OK button by committing every row and collapsing the keyboard
     * layout.
     */
    private void onRetryClicked(View view) {
        resetLimitViews();
        hideKeyboardAndResetLayout();
    }

    /**
     * Sizes the keyboard to half the display height in pixels: a display 1920 px tall gives 960,
     * and integer division drops the odd pixel of an odd height.
     */
    private void setKeyboardHalfHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        ViewGroup.LayoutParams params = keyboard.getLayoutParams();
        int layoutHeight = screenHeight / 2;
        params.height = layoutHeight;
        keyboard.setLayoutParams(params);
    }

    /**
     * Shrinks the container to a fixed dimension while the keyboard is showing;
     * setContainerWrapContent reverses this.
     */
    private void setContainerShortHeight() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.height = getContext().getResources().getDimensionPixelSize(R.dimen.limits_container_height_short);
        container.setLayoutParams(params);
    }

    /**
     * Counterpart of setupLimitInput: it shows navigation again, hides the keyboard, releases its
     * input connection and restores the container height.
     */
    protected void hideKeyboardAndResetLayout() {
        if (bottomNavigationFragment != null) {
            bottomNavigationFragment.showNavigation();
        }
        keyboard.setVisibility(View.GONE);
        keyboard.releaseInputConnection();
        setContainerWrapContent();
    }

    /**
     * Returns true at the first changed row. Within this class it is called only by
     * LimitChangeHandler, which rows receive only after renderLimits has created limitViews.
     */
    protected boolean hasAnyChangedLimit() {
        for (LimitView limitView : limitViews) {
            if (limitView.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also used to retry after a failed save, which renders the rows again from the server and
     * drops unsaved edits; the apply button stays disabled until a row changes again.
     */
    protected void loadLimits() {
        limitsProgressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        applyLimitButton.setEnabled(false);

        limitsService.getCardLimits(cardRepository.getSelectedCard().getCardId(), this::onLimitsLoaded, this::onLimitsLoadError);
    }

    /**
     * Ignores which channel and value changed and recomputes the apply button state over all rows.
     */
    private class LimitChangeHandler implements LimitChangeListener {
        @Override
        public void onLimitChanged(PaymentChannel channel, BigDecimal newValue) {
            applyLimitButton.setEnabled(hasAnyChangedLimit());
        }
    }

    private class SetLimitsCallback implements Response.Listener<Void>, ApiErrorListener {

        private final DelayedDialog dialog;

        public SetLimitsCallback(DelayedDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onError(ApiError error) {
            dialog.dismiss();
            // An unauthorized error whose message does not map to FAILED goes to the shared
            // ErrorPopup; every other error, including an unauthorized FAILED one, gets a popup
            // listing channels, whose OK button reloads the limits.
            if (error.isUnauthorized() && AuthFailureReason.safeValueOf(error.getMessage()) != AuthFailureReason.FAILED) {
                ErrorPopup.show(getActivity(), error);
            } else {
                String header = getString(R.string.popup_header_error);
                String message = buildErrorMessage(error);

                Dialogs.popupBuilder(getActivity())
                        .setTitle(header)
                        .setMessage(message)
                        .setButtonRes(R.string.popup_button_ok, (v) -> retryLoad(v))
                        .show();
            }
        }

        private void retryLoad(View view) {
            loadLimits();
        }

        private String buildErrorMessage(ApiError error) {
            // An unauthorized error reaching here gets only the generic authentication message,
            // with no channel list.
            if (error.isUnauthorized()) {
                return getString(R.string.auth_failure);
            }

            PaymentChannel[] paymentChannels;
            // For CHANGELIMIT the details hold the failing channel names separated by ';', so
            // "X;Y" gives two channels; each part must match a PaymentChannel name exactly or
            // valueOf throws IllegalArgumentException.
            if (ErrorCode.CHANGELIMIT.name().equals(error.getReason())) {
                String details = error.getDetails();
                String[] channels = details.split(";");

                paymentChannels = new PaymentChannel[channels.length];
                int i = 0;
                for (String channel : channels) {
                    paymentChannels[i++] = PaymentChannel.valueOf(channel);
                }
            } else {
                // Any other reason lists every channel.
                paymentChannels = PaymentChannel.values();
            }

            // Each name is followed by a newline, so the list goes into the error string one name
            // per line, with a trailing newline.
            StringBuilder channelsList = new StringBuilder();
            for (PaymentChannel channel : paymentChannels) {
                channelsList
                        .append(limitTypeFormatter.getLimitTypeName(channel))
                        .append('\n');
            }

            return getString(R.string.setting_limits_setting_error, channelsList.toString());
        }

        @Override
        public void onResponse(Void result) {
            dialog.dismiss();
            // After success the OK button pops this fragment off the back stack; it does not
            // reload.
            Dialogs.popupBuilder(getActivity())
                    .setTitle(R.string.popup_header_info)
                    .setMessage(R.string.setting_limits_setting_successful)
                    .setButtonRes(R.string.popup_button_ok, (v) -> navigateBack(v))
                    .show();
        }

        private void navigateBack(View v) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    protected void setupLimitInput(EditText limitValueText, final BigDecimal maxValue) {
        if (bottomNavigationFragment != null) {
            bottomNavigationFragment.hideNavigation();
        }
        // Only one field is watched at a time: the previous watcher is removed before a new one,
        // bound to this row's maximum, is attached.
        if (limitWatchedText != null) {
            limitWatchedText.removeTextChangedListener(limitWatcher);
        }
        limitWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves the OK button as it was; otherwise OK is enabled only when the
                // value does not exceed maxValue, so with a max of 500, "500" enables it and
                // "500.01" disables it; new BigDecimal throws NumberFormatException on text that
                // is not a number.
                if (s.length() > 0) {
                    BigDecimal inputValue = new BigDecimal(s.toString());
                    keyboard.setCustomButtonEnabled(maxValue.compareTo(inputValue) >= 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        limitWatchedText = limitValueText;
        limitValueText.addTextChangedListener(limitWatcher);


        keyboard.setVisibility(View.VISIBLE);
        keyboard.setupEditText(limitValueText);
        if (limitValueText.getText().length() > 0) {
            keyboard.showDeleteButton();
        }
        // bringToFront moves the apply button to the end of its parent's drawing order, so it is
        // drawn over its siblings.
        applyLimitButton.bringToFront();
        // The container stays at the short height until hideKeyboardAndResetLayout restores it.
        setContainerShortHeight();
    }

}
