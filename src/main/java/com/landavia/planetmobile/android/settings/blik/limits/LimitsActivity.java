/*
 * Screen that loads the BLIK limits assigned to the account and shows the cash, cashless and
 * internet limits in three BlikLimit views. onAuthenticatedCreate sets the layout, configures the
 * action menu, clears the stored limits and calls loadLimits. loadLimits shows the progress bar
 * and asks AssignedLimitsLoader for the list. On success showLimits stores the list and fills each
 * view whose type matches; on failure showError hides the limits and shows the error message.
 */
package com.landavia.planetmobile.android.settings.blik.limits;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import app.card.CardLimit;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.util.Formatter;

import java.util.LinkedList;
import java.util.List;

public class LimitsActivity extends InjectableFragmentActivity {
    private static final String TAG = LimitsActivity.class.getSimpleName();

    /**
     * Set by LimitsActivityInjector and needed before loadLimits runs.
     */
    PlanetApi limitsService;

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    @BindView(R.id.cash_blik_limit)
    BlikLimit cashBlikLimit;

    @BindView(R.id.cashless_blik_limit)
    BlikLimit cashlessBlikLimit;

    @BindView(R.id.internet_blik_limit)
    BlikLimit internetBlikLimit;

    @BindView(R.id.error_message)
    TextView errorMessage;

    @BindView(R.id.limits_info)
    TextView limitsInfo;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Receives each result in showLimits and is cleared before each load in onAuthenticatedCreate.
     */
    private final List<CardLimit> limits;

    public LimitsActivity() {
        limits = new LinkedList<>();
    }

    /**
     * Hides the limits and the progress bar and shows the error text. The log falls back to a
     * fixed message when the error carries none.
     */
    private void showError(ApiError error) {
        setLimitsVisible(false);

        progressBar.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);

        Log.e(TAG, error.getMessage()
            == null ? "Backend error during loading BLIK limits." : error.getMessage());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onContactClicked(View view) {
        openContactScreen();
    }

    // Actions

    private void loadLimits() {
        progressBar.setVisibility(View.VISIBLE);
        // The limits stay hidden until a result arrives.
        setLimitsVisible(false);

        new AssignedLimitsLoader(limitsService).load(new AssignedLimitsLoader.AssignedLimitsCallback() {
            @Override
            public void onSuccess(List<CardLimit> limitList) {
                showLimits(limitList);
            }

            @Override
            public void onError(ApiError error) {
                Log.e(TAG, String.format("Could not fetch BLIK limits [errorCode=%s]: %s",
                    error.getReason(), error.getMessage()));
                showError(error);
            }
        });
    }

    private void showLimits(List<CardLimit> blikLimits) {
        Log.d(TAG, "BLIK limits loaded");
        // addAll appends, which is why onAuthenticatedCreate clears the list before loading.
        limits.addAll(blikLimits);

        progressBar.setVisibility(View.GONE);

        // An empty result shows the error text, and the limit views stay hidden from loadLimits.
        if (limits.isEmpty()) {
            errorMessage.setVisibility(View.VISIBLE);
            return;
        }

        for (CardLimit limit : limits) {
            BlikLimit currentBlikLimitField;

            // Only CASH, CASHLESS and INTERNET have views, and any other type is skipped.
            switch (limit.getType()) {
                case CASH:
                    currentBlikLimitField = cashBlikLimit;
                    break;
                case CASHLESS:
                    currentBlikLimitField = cashlessBlikLimit;
                    break;
                case INTERNET:
                    currentBlikLimitField = internetBlikLimit;
                    break;
                default:
                    continue;
            }

            // A later limit of the same type overwrites an earlier one in the same view.
            bindLimit(currentBlikLimitField, limit);
        }

        // All three views become visible together, so a type missing from the result shows the
        // text from its XML attributes.
        setLimitsVisible(true);
    }

    private void bindLimit(BlikLimit blikLimit, CardLimit model) {
        blikLimit.limitAmount.setText(Formatter.formatAmount(model.getValue()));
        // Without a currency, the view keeps the currency text it already had.
        if (model.getCurrency() != null) {
            blikLimit.limitCurrency.setText(model.getCurrency().getAlphaCode());
        }
    }

    /**
     * Toggles the three limit views and the info text together. The error message is handled
     * separately.
     */
    private void setLimitsVisible(Boolean visible) {
        cashBlikLimit.setVisibility(visible ? View.VISIBLE : View.GONE);
        cashlessBlikLimit.setVisibility(visible ? View.VISIBLE : View.GONE);
        internetBlikLimit.setVisibility(visible ? View.VISIBLE : View.GONE);
        limitsInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Activity flow

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        // The layout is set first because actionMenu is one of its views.
        setContentView(R.layout.settings_blik_limits);
        actionMenu.setLabel(R.string.setting_blik_limits_label)
            .showLabel()
            .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
            .setLeftButtonClickListener(view -> onBackClicked(view))
            .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
            .setRightButtonClickListener(view -> onContactClicked(view))
            .showRightButton();

        limits.clear();
        loadLimits();
    }
}
