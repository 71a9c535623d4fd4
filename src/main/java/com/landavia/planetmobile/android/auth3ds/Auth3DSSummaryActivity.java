/*
 * Shows the outcome of a 3DS request after the details screen has finished. onAuthenticatedCreate
 * reads the DeviceResult and VerificationResult that openSummary put into the intent and passes
 * them to showSummary. showSummary fills the transaction fields when details exist and switches
 * between the success and failure layouts. Both the OK button and the app-bar close button return
 * to MainActivity.
 */
package com.landavia.planetmobile.android.auth3ds;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableActivity;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.api.PlanetApi;

import app.auth.model.payment.DeviceResult;
import app.auth.VerificationResult;
import app.currency.Currency;

public class Auth3DSSummaryActivity extends InjectableActivity {

    private static final String TAG = Auth3DSSummaryActivity.class.getSimpleName();
    @BindView(R.id.action_menu)
    ActionMenu actionMenu;
    @BindView(R.id.trx_amount)
    TextView trxAmount;
    @BindView(R.id.trx_currency)
    TextView trxCurrency;
    @BindView(R.id.trx_type)
    TextView trxType;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.txn_status_info)
    TextView txnStatus;
    @BindView(R.id.success_layout)
    LinearLayout successInfo;
    @BindView(R.id.fail_layout)
    LinearLayout failInfo;
    PlanetApi presenter;
    CardsRepository cardService;

    private void onCloseClick(View v) {
        closeActivity();
    }

    /**
     * Details are optional: with no details, or with a null amount, currency or merchant name,
     * those views keep their layout text. The RECURRING label from the details screen is not used
     * here, so a recurring payment shows the PAYMENT label.
     */
    private void showSummary(DeviceResult responseDetails, VerificationResult result) {

        if (responseDetails.getDetails() != null) {
            String trxAmountLabel = responseDetails.getDetails().getFormatedAmount();
            Currency trxCurrencyLabel = responseDetails.getDetails().getCurrency();
            String merchantNameLabel = responseDetails.getDetails().getMerchantName();
            int labelId;

            if (trxAmountLabel != null) {
                trxAmount.setText(responseDetails.getDetails().getFormatedAmount());
            }
            if (trxCurrencyLabel != null){
                trxCurrency.setText(responseDetails.getDetails().getCurrency().getAlphaCode());
            }
            if (merchantNameLabel != null){
                merchantName.setText(responseDetails.getDetails().getMerchantName());
            }

            switch (responseDetails.getDetails().getAuthType()) {
                case NON_PAYMENT:
                    labelId = R.string.auth3ds_txn_type_NON_PAYMENT;
                    break;
                default:
                    labelId = R.string.auth3ds_txn_type_PAYMENT;
                    break;
            }

            String txnTypeLabel = getString(labelId);
            trxType.setText(txnTypeLabel);
        }

        String txnStatusLabel;
        // ERROR and CANCEL share the failure layout and differ only in their status text. Any
        // other value returns before the status text is set, leaving both layouts as the layout
        // file defines them.
        switch (result) {
            case SUCCESS:
                txnStatusLabel = getString(R.string.auth3ds_txn_success_label);
                successInfo.setVisibility(View.VISIBLE);
                failInfo.setVisibility(View.GONE);
                break;
            case ERROR:
                txnStatusLabel = getString(R.string.auth3ds_txn_fail_label);
                successInfo.setVisibility(View.GONE);
                failInfo.setVisibility(View.VISIBLE);
                break;
            case CANCEL:
                txnStatusLabel = getString(R.string.auth3ds_txn_cancel_label);
                successInfo.setVisibility(View.GONE);
                failInfo.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }

        this.txnStatus.setText(txnStatusLabel);
    }

    @OnClick
    public void closeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    /**
     * The layout must be set before actionMenu is configured.
     */
    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        setContentView(R.layout.auth_3ds_summary_activity);

        actionMenu
                .setLabel(R.string.auth3ds_txn_summary)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_close))
                .setLeftButtonClickListener(this::onCloseClick)
                .showLeftButton();

        Intent authIntent = getIntent();

        // The keys must match those written by Auth3DSDetailsActivity.openSummary; both values are
        // Serializable extras cast back to their types.
        DeviceResult responseDetails = (DeviceResult) authIntent.getSerializableExtra("AUTH_DETAILS_RESPONSE_BUNDLE");
        VerificationResult authStatus = (VerificationResult) authIntent.getSerializableExtra("AUTH_STATUS_BUNDLE");

        Log.i(TAG, "Auth details: " + responseDetails);
        Log.i(TAG, "Auth status: " + authStatus);

        showSummary(responseDetails, authStatus);
    }
}
