/*
 * Base screen for authorizing a BLIK transaction. It loads the transaction details through
 * authRepository, keeps a progress dialog up while the request runs, fills the bound views on
 * success, and on failure offers close or retry. Subclasses supply the reference and quick-payment
 * flag through the abstract methods and react in onTransactionLoaded. onAuthenticatedCreate must
 * run before loadTransaction, because it creates the progress dialog that loadTransaction and both
 * callbacks use.
 */
package com.landavia.planetmobile.android.blik;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;

import app.payment.model.TransactionResult;
import app.payment.model.TransactionType;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.DelayedDialog;
import com.landavia.planetmobile.android.util.Formatter;

public abstract class AbstractBlikAuthActivity extends InjectableFragmentActivity {

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    /**
     * Not assigned in this class; it must be set before loadTransaction runs.
     */
    PlanetApi authRepository;

    @BindView(R.id.trx_amount)
    TextView trxAmount;

    @BindView(R.id.trx_currency)
    TextView trxCurrency;

    @BindView(R.id.trx_type)
    TextView trxType;

    @BindView(R.id.merchant_name)
    TextView merchantName;

    @BindView(R.id.merchant_address)
    TextView merchantAddress;

    @BindView(R.id.www)
    TextView www;

    protected ProgressDialog progressDialog;

    /**
     * Null until the first successful load. The two reference fields below are copied from it on
     * each load.
     */
    protected TransactionResult transaction;

    BlikTxnTypeStringMap transactionTypeMapper;

    protected String pspTxnRef;

    /**
     * Used by subclasses as the key for the confirm, reject and timeout calls.
     */
    protected String issTxnRef;

    /**
     * The dialog offers two ways out: the positive button finishes the activity, and the cancel
     * button retries through loadTransaction, which shows the progress dialog again.
     */
    private void showLoadError(ApiError error) {
        progressDialog.dismiss();

        Dialogs.confirmBuilder(AbstractBlikAuthActivity.this)
                .setTitle(R.string.popup_header_error)
                .setMessage(R.string.blik_txn_details_load_failed)
                .setPositiveButton(R.string.popup_button_error_ok, AbstractBlikAuthActivity.this::closeOnError)
                .setCancelButton(R.string.popup_button_error_try_again_short, AbstractBlikAuthActivity.this::retryLoad).show();

    }

    private void closeOnError(View v) {
        finish();
    }

    private void retryLoad(View v) {
        loadTransaction();
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        progressDialog = new DelayedDialog(this);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.setIndeterminate(true);
        // With cancelable false, the user cannot dismiss the dialog while a request is still
        // running.
        progressDialog.setCancelable(false);
    }

    protected void loadTransaction() {
        // The guard avoids a second show call when a retry starts while the dialog is already up.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // getTxnRef2 and isQuickPayment are called again on every load and retry.
        authRepository
                .getBlikTxnDetails(getTxnRef2(), createTransactionCallback(), this::showLoadError, isQuickPayment());
    }

    protected Response.Listener<TransactionResult> createTransactionCallback() {
        return new Response.Listener<TransactionResult>() {

            @Override
            public void onResponse(TransactionResult transactionResult) {
                progressDialog.dismiss();
                transaction = transactionResult;
                pspTxnRef = transactionResult.getPspTxnRef();
                issTxnRef = transactionResult.getIssTxnRef();

                trxAmount.setText(Formatter.formatAmount(transactionResult.getAmount()));
                trxCurrency.setText(transactionResult.getCurrency());
                // The mapper must return a string resource for every transaction type that can
                // arrive, or getString fails.
                trxType.setText(getResources().getString(transactionTypeMapper.getTypeStringId(transactionResult.getTransType())));
                // Without merchant details the name and address views are left as they were. With
                // details, street "Long 1" and city "Gdańsk" join to "Long 1, Gdańsk".
                if (transactionResult.getMerchantDetails() != null) {
                    merchantName.setText(transactionResult.getMerchantDetails().getName());
                    merchantAddress.setText(TextUtils.join(", ", new String[]{
                            transactionResult.getMerchantDetails().getStreet(),
                            transactionResult.getMerchantDetails().getCity()
                    }));
                }

                // The web address appears only for WEB_PURCHASE with a non-empty line4. Nothing
                // here hides it again on a later load.
                if (TransactionType.WEB_PURCHASE == transactionResult.getTransType() && transactionResult.getLine4() != null && !transactionResult.getLine4().isEmpty()) {
                    www.setText(transactionResult.getLine4());
                    www.setVisibility(View.VISIBLE);
                }

                // Called last, so subclasses see the filled views and the updated transaction
                // fields.
                onTransactionLoaded();
            }

        };

    }

    protected abstract String getTxnRef2();

    protected abstract boolean isQuickPayment();

    protected void onTransactionLoaded() {
    }
}
