/*
 * Shows one BLIK transaction passed in through the launching intent. After the layout is set and
 * the toolbar is configured, showTransaction reads the TransactionResult extra and writes its
 * reference, type, amount, currency, date and merchant address into text views. The four extra
 * description lines are filled only for web return, purchase and deposit types. Each line is
 * hidden when its text is empty.
 */
package com.landavia.planetmobile.android.settings.blik.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.payment.model.TransactionResult;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.blik.p1.BlikTxnTypeStringMap;
import com.landavia.planetmobile.android.util.Formatter;

public class BlikTxnDetailsActivity extends InjectableFragmentActivity {
    /**
     * Not bound to a view; it must be assigned before showTransaction runs, because it is used
     * there to turn the transaction type into display text.
     */
    BlikTxnTypeStringMap transactionTypeFormatter;

    @BindView(R.id.tv_transaction_type)
    TextView tvTransactionType;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.tv_line_3)
    TextView tvLine3;
    @BindView(R.id.tv_line_4)
    TextView tvLine4;
    @BindView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_transaction_currency)
    TextView tvTransactionCurrency;
    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;
    @BindView(R.id.tv_transaction_merchant_name)
    TextView tvTransactionMerchantName;
    @BindView(R.id.tv_transaction_merchant_street)
    TextView tvTransactionMerchantStreet;
    @BindView(R.id.tv_transaction_merchant_city)
    TextView tvTransactionMerchantCity;
    @BindView(R.id.tv_transaction_merchant_country)
    TextView tvTransactionMerchantCountry;

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    /**
     * Writes the visibility on every call: null or "" gives GONE and leaves the old text
     * untouched, while "Shop order" sets the text and gives VISIBLE.
     */
    private void setLineText(TextView textView, String text) {
        int visibility = View.GONE;
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
    }

    private void showTransaction() {
        // The intent must carry the transaction under this key, which HistoryActivity uses. If the
        // extra is missing this is null and the calls below fail with a NullPointerException.
        TransactionResult transaction = (TransactionResult) getIntent().getSerializableExtra("EXTRA_FINANCIAL_OPERATION_OBJECT");
        tvTransactionId.setText(transaction.getPspTxnRef());
        tvTransactionType.setText(transactionTypeFormatter.getTypeStringId(transaction.getTransType()));
        tvTransactionAmount.setText(Formatter.formatAmount(transaction.getAmount()));
        tvTransactionCurrency.setText(transaction.getCurrency());
        tvTransactionDate.setText(Formatter.formatDate(transaction.getTransDate()));
        // getMerchantDetails is called four times and must return non-null for every transaction
        // type, web or not.
        tvTransactionMerchantName.setText(transaction.getMerchantDetails().getName());
        tvTransactionMerchantStreet.setText(transaction.getMerchantDetails().getStreet());
        tvTransactionMerchantCity.setText(transaction.getMerchantDetails().getCity());
        tvTransactionMerchantCountry.setText(transaction.getMerchantDetails().getCountry());

        // Only web transactions carry the extra description lines
        switch (transaction.getTransType()) {
            case WEB_RETURN:
            case WEB_PURCHASE:
            case WEB_DEPOSIT:
                // Each line is shown or hidden on its own, so tvLine3 can be visible while tvLine2
                // is hidden.
                setLineText(tvLine1, transaction.getLine1());
                setLineText(tvLine2, transaction.getLine2());
                setLineText(tvLine3, transaction.getLine3());
                setLineText(tvLine4, transaction.getLine4());
                break;
            // For any other type the four line views are never touched, so they keep the
            // visibility and text that the layout gives them.
            default:
                break;
        }
    }

    /**
     * The layout is set before actionMenu or any text view is used, because those fields point at
     * views in this layout. showTransaction runs last, once the toolbar is configured.
     */
    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.blik_financial_operation_details);

        // The back button returns through onBackPressed and the right button opens the contact
        // screen; both are made visible here.
        actionMenu.setLabel(R.string.setting_blik_trx_label)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(v -> onBackClicked(v))
                .showLeftButton()
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(v -> onContactClicked(v))
                .showRightButton();

        showTransaction();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onContactClicked(View v) {
        openContactScreen();
    }

}
