/*
 * Fills RecoveryActivity.actionMenu from the given source view, checking that it is an ActionMenu,
 * and clears it on unbind.
 */
package com.landavia.planetmobile.android.recovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;

/**
 * Binds the activity's action menu. unbind() nulls the field and refuses a second call.
 */
public class RecoveryActivity_ViewBinding implements Unbinder {
    private RecoveryActivity target;

    public RecoveryActivity_ViewBinding(RecoveryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if action_menu is missing or of another type, and names
        // the field in the message.
        target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    }

    @Override
    public void unbind() {
        // Reading into a local lets the binding's field be nulled before the activity is touched.
        RecoveryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.actionMenu = null;
    }
}
