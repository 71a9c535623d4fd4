/*
 * Fills and clears AbstractBlikAuthActivity's view fields. The constructor looks up each id under
 * source and casts it to the field's type, and Utils fails when a view is missing or of the wrong
 * type. unbind sets the same fields to null and may run only once.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class AbstractBlikAuthActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private AbstractBlikAuthActivity target;

    public AbstractBlikAuthActivity_ViewBinding(AbstractBlikAuthActivity target, View source) {
        this.target = target;

        target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
        target.trxAmount = Utils.findRequiredViewAsType(source, R.id.trx_amount, "field 'trxAmount'", TextView.class);
        target.trxCurrency = Utils.findRequiredViewAsType(source, R.id.trx_currency, "field 'trxCurrency'", TextView.class);
        target.trxType = Utils.findRequiredViewAsType(source, R.id.trx_type, "field 'trxType'", TextView.class);
        target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
        target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddress'", TextView.class);
        target.www = Utils.findRequiredViewAsType(source, R.id.www, "field 'www'", TextView.class);
    }

    @Override
    public void unbind() {
        AbstractBlikAuthActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionMenu = null;
        target.trxAmount = null;
        target.trxCurrency = null;
        target.trxType = null;
        target.merchantName = null;
        target.merchantAddress = null;
        target.www = null;
    }
}
