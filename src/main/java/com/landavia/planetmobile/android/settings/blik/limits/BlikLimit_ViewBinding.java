/*
 * Binder for BlikLimit. The constructor looks up the three limit TextViews in the source view by
 * id and assigns them to the target's fields, and unbind sets them back to null.
 */
package com.landavia.planetmobile.android.settings.blik.limits;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class BlikLimit_ViewBinding implements Unbinder {
    private BlikLimit target;

    public BlikLimit_ViewBinding(BlikLimit target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is absent or the view
        // has another class.
        target.limitLabel = Utils.findRequiredViewAsType(source, R.id.tv_limit_label, "field 'limitLabel'", TextView.class);
        target.limitAmount = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount, "field 'limitAmount'", TextView.class);
        target.limitCurrency = Utils.findRequiredViewAsType(source, R.id.tv_limit_currency, "field 'limitCurrency'", TextView.class);
    }

    @Override
    public void unbind() {
        BlikLimit target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.limitLabel = null;
        target.limitAmount = null;
        target.limitCurrency = null;
    }
}
