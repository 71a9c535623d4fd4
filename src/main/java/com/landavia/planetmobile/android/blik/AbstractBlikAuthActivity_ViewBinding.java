package com.landavia.planetmobile.android.blik;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.d_2;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

/**
 * Binds the views of AbstractBlikAuthActivity by id; every layout used by a subclass must contain
 * these ids.
 */
public class AbstractBlikAuthActivity_ViewBinding implements Unbinder {
    private AbstractBlikAuthActivity target;

    public AbstractBlikAuthActivity_ViewBinding(AbstractBlikAuthActivity target, View source) {
        this.target = target;

        target.actionMenu = d_2.d(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
        target.trxAmount = d_2.d(source, R.id.trx_amount, "field 'trxAmount'", TextView.class);
        target.trxCurrency = d_2.d(source, R.id.trx_currency, "field 'trxCurrency'", TextView.class);
        target.trxType = d_2.d(source, R.id.trx_type, "field 'trxType'", TextView.class);
        target.merchantName = d_2.d(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
        target.merchantAddress = d_2.d(source, R.id.merchant_address, "field 'merchantAddress'", TextView.class);
        target.www = d_2.d(source, R.id.www, "field 'www'", TextView.class);
    }

    @Override
    public void a() {
        AbstractBlikAuthActivity target = this.target;
        // Unbinding is allowed once; a second call fails here because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no references to the views after
        // unbinding.
        target.actionMenu = null;
        target.trxAmount = null;
        target.trxCurrency = null;
        target.trxType = null;
        target.merchantName = null;
        target.merchantAddress = null;
        target.www = null;
    }
}
