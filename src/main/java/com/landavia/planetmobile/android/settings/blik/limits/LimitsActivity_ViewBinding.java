/*
 * Binder for LimitsActivity's seven view fields. The constructor finds each view in the source by
 * id and assigns it to the target, and unbind sets all seven back to null and drops the target.
 * Lookup order differs from declaration order, which has no effect because each lookup is
 * independent.
 */
package com.landavia.planetmobile.android.settings.blik.limits;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

public class LimitsActivity_ViewBinding implements Unbinder {
    private LimitsActivity target;

    public LimitsActivity_ViewBinding(LimitsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field, if an id is absent or its view has
        // another class, so the layout must contain all seven ids.
        target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.cashBlikLimit = Utils.findRequiredViewAsType(source, R.id.cash_blik_limit, "field 'cashBlikLimit'", BlikLimit.class);
        target.cashlessBlikLimit = Utils.findRequiredViewAsType(source, R.id.cashless_blik_limit, "field 'cashlessBlikLimit'", BlikLimit.class);
        target.internetBlikLimit = Utils.findRequiredViewAsType(source, R.id.internet_blik_limit, "field 'internetBlikLimit'", BlikLimit.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
        target.limitsInfo = Utils.findRequiredViewAsType(source, R.id.limits_info, "field 'limitsInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        LimitsActivity target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that any later unbind fails at once.
        this.target = null;

        target.actionMenu = null;
        target.progressBar = null;
        target.cashBlikLimit = null;
        target.cashlessBlikLimit = null;
        target.internetBlikLimit = null;
        target.errorMessage = null;
        target.limitsInfo = null;
    }
}
