/*
 * Shows a single card operation taken from the launching intent. The screen shows the selected
 * card's image and grouped masked number, the holder name loaded through a profile callback, and
 * the operation's type, description, amount, currency, transaction date and, for transactions,
 * bill date. readOperationExtra must run before any display step, since each of them reads the
 * operation field.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.card.transaction.CardOperation;
import app.card.transaction.OperationType;
import app.card.transaction.TransactionType;
import app.auth.model.UserProfile;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.cards.image.CardImages;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;
import com.landavia.planetmobile.android.util.Formatter;
import com.landavia.planetmobile.android.util.LazyProfileLoader;

import java.util.Date;

public class FinancialOperationDetailsActivity extends InjectableFragmentActivity {
    @BindView(R.id.action_menu)
    ActionMenu actionMenu;
    @BindView(R.id.tv_card_holder)
    TextViewOnImageBackground tvCardHolder;
    @BindView(R.id.tv_masked_card_number)
    TextViewOnImageBackground tvMaskedCardNumber;
    @BindView(R.id.tv_transaction_description)
    TextView tvTransactionDescription;
    @BindView(R.id.tv_transaction_type)
    TextView tvTransactionType;
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_transaction_currency)
    TextView tvTransactionCurrency;
    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;
    @BindView(R.id.iv_transaction_type)
    ImageView ivTransactionType;
    @BindView(R.id.tv_transaction_bill_date_label)
    TextView tvTransactionBillDateLabel;
    @BindView(R.id.tv_transaction_bill_date)
    TextView tvTransactionBillDate;
    @BindView(R.id.iv_card)
    ImageView ivCard;

    /**
     * operationDetailsLoader supplies the user profile used for the holder name. cardManager
     * supplies the selected card whose image and number are shown.
     */
    LazyProfileLoader operationDetailsLoader;
    CardsRepository cardManager;

    /**
     * Filled from the intent in readOperationExtra and read by every display step after it.
     */
    private CardOperation operation;

    @Override
    protected void onCreateActivity(final Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        setContentView(R.layout.financial_operaion_details);
        actionMenu
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(this::onBackClick)
                .showLeftButton()
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onContactClick)
                .showRightButton();

        // Must come first, because every later line that uses operation depends on this read.
        readOperationExtra(getIntent());
        // The holder name is set whenever the profile callback fires, independent of the rest of
        // this setup.
        operationDetailsLoader.getProfile(this::showCardHolder);
        // The corner radius is truncated to whole pixels for the card image, while the elevation
        // keeps its float value.
        final int cornerRadiusSmall = (int) getResources().getDimension(R.dimen.card_drawable_corner_radius_small);
        final float elevationSmall = getApplicationContext().getResources().getDimension(R.dimen.card_drawable_elevation_small);
        CardImages.setCardImage(ivCard, cardManager.getSelectedCard(), cornerRadiusSmall, elevationSmall);
        tvMaskedCardNumber.setText(Formatter.groupEveryFour(cardManager.getSelectedCard().getMaskedNumber()));
        showOperationType();
        tvTransactionDescription.setText(operation.getDescription());
        tvTransactionAmount.setText(Formatter.formatAmount(operation.getAmount()));
        // Without a currency, the currency view keeps the text it has in the layout.
        if (operation.getCurrency() != null) {
            tvTransactionCurrency.setText(operation.getCurrency().getAlphaCode());
        }
        tvTransactionDate.setText(Formatter.formatDate(operation.getTransDate()));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onContactClick(View view) {
        openContactScreen();
    }

    private void showCardHolder(final UserProfile userProfile) {
        tvCardHolder.setText(userProfile.fullName);
    }

    /**
     * The operation arrives as a Serializable extra. When the key is absent, operation is left as
     * it was.
     */
    private void readOperationExtra(final Intent intent) {
        if (intent.hasExtra("EXTRA_FINANCIAL_OPERATION_OBJECT")) {
            operation = (CardOperation) intent.getSerializableExtra("EXTRA_FINANCIAL_OPERATION_OBJECT");
        }
    }

    /**
     * TRANSACTION shows the bill date if one exists and picks the icon and label by transaction
     * type. A type other than FEE, PURCHASE or CASH leaves both as they are in the layout. HOLD
     * always hides the bill date. Any other operation type changes nothing here.
     */
    private void showOperationType() {
        final OperationType operationType = operation.getOperationType();

        switch (operationType) {
            case TRANSACTION:
                showBillDate(true);
                final TransactionType transType = operation.getTransType();
                switch (transType) {
                    case FEE:
                        ivTransactionType.setImageResource(R.drawable.ic_history_fee);
                        tvTransactionType.setText(getString(R.string.transaction_type_fee));
                        break;
                    case PURCHASE:
                        ivTransactionType.setImageResource(R.drawable.ic_history_noncash_transaction);
                        tvTransactionType.setText(getString(R.string.transaction_type_noncash));
                        break;
                    case CASH:
                        ivTransactionType.setImageResource(R.drawable.ic_history_cash_transaction);
                        tvTransactionType.setText(getString(R.string.transaction_type_cash));
                        break;
                }
                break;
            case HOLD:
                this.showBillDate(false);
                ivTransactionType.setImageResource(R.drawable.ic_history_hold);
                tvTransactionType.setText(getString(R.string.transaction_type_hold));
                break;
        }
    }

    /**
     * The label and the date are both hidden unless show is true and a bill date exists. For
     * example, a TRANSACTION with a null bill date hides both, just as a HOLD does.
     */
    private void showBillDate(boolean show) {
        final Date billDate = operation.getBillDate();
        if (show && billDate != null) {
            tvTransactionBillDateLabel.setVisibility(View.VISIBLE);
            tvTransactionBillDate.setText(Formatter.formatDate(billDate));
            tvTransactionBillDate.setVisibility(View.VISIBLE);
        } else {
            tvTransactionBillDateLabel.setVisibility(View.GONE);
            tvTransactionBillDate.setVisibility(View.GONE);
        }
    }
}
