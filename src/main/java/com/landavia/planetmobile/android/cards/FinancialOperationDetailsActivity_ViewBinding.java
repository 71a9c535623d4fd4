/*
 * Butter Knife view binding for FinancialOperationDetailsActivity. The constructor finds each view
 * of the details screen in the source view and assigns it to the matching activity field. The
 * binding holds the target until unbind. unbind nulls every bound field so the activity no longer
 * references its views, and a second unbind throws.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;

public class FinancialOperationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings were already cleared.
     */
    private FinancialOperationDetailsActivity target;

    public FinancialOperationDetailsActivity_ViewBinding(FinancialOperationDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another class, and
        // the quoted text names the field in that error. The layout must therefore contain each of
        // these ids with the listed view class.
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.tvCardHolder = Utils.findRequiredViewAsType(source, R.id.tv_card_holder, "field 'tvCardHolder'", TextViewOnImageBackground.class);
        target.tvMaskedCardNumber = Utils.findRequiredViewAsType(source,
                R.id.tv_masked_card_number, "field 'tvMaskedCardNumber'",
                TextViewOnImageBackground.class);
        target.ivTransactionType = Utils.findRequiredViewAsType(source,
                R.id.iv_transaction_type, "field 'ivTransactionType'",
                ImageView.class);
        target.tvTransactionDescription = Utils.findRequiredViewAsType(source,
                R.id.tv_transaction_description, "field 'tvTransactionDescription'",
                TextView.class);
        target.tvTransactionAmount = Utils.findRequiredViewAsType(source,
                R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
        target.tvTransactionCurrency = Utils.findRequiredViewAsType(source,
                R.id.tv_transaction_currency, "field 'tvTransactionCurrency'", TextView.class);
        target.tvTransactionBillDateLabel = Utils.findRequiredViewAsType(source,
                R.id.tv_transaction_bill_date_label, "field 'tvTransactionBillDateLabel'", TextView.class);
        target.tvTransactionDate = Utils.findRequiredViewAsType(source,
                R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
        target.tvTransactionBillDate = Utils.findRequiredViewAsType(source,
                R.id.tv_transaction_bill_date, "field 'tvTransactionBillDate'", TextView.class);
        target.tvTransactionType = Utils.findRequiredViewAsType(source,
                R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
        target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'",
                ActionMenu.class);
    }

    @Override
    public void unbind() {
        // The field is checked and then cleared, so a repeated call finds null and throws instead
        // of clearing twice.
        FinancialOperationDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is cleared here. A field added there must also be
        // nulled here.
        target.ivCard = null;
        target.tvCardHolder = null;
        target.tvMaskedCardNumber = null;
        target.ivTransactionType = null;
        target.tvTransactionDescription = null;
        target.tvTransactionAmount = null;
        target.tvTransactionCurrency = null;
        target.tvTransactionBillDateLabel = null;
        target.tvTransactionDate = null;
        target.tvTransactionBillDate = null;
        target.tvTransactionType = null;
        target.actionMenu = null;
    }
}
