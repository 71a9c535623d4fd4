/*
 * Fills the four view fields of an ActionMenu by looking up each id in the given view, and clears
 * them again on unbind. ButterKnife.bind(this) in ActionMenu creates this binding.
 */
package com.landavia.planetmobile.android;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.theme.CustomImageButtonNoBackground;

public class ActionMenu_ViewBinding implements Unbinder {
    private ActionMenu target;

    public ActionMenu_ViewBinding(ActionMenu actionMenu, View view) {
        this.target = actionMenu;
        // Each lookup fails if the id is missing or the view has another type. The quoted field
        // name appears in that error.
        actionMenu.buttonLeft = Utils.findRequiredViewAsType(view, R.id.button_top_left, "field 'buttonLeft'", CustomImageButtonNoBackground.class);
        actionMenu.buttonRight = Utils.findRequiredViewAsType(view, R.id.button_top_right, "field 'buttonRight'", CustomImageButtonNoBackground.class);
        actionMenu.tvMenuLabel = Utils.findRequiredViewAsType(view, R.id.tv_menu_label, "field 'tvMenuLabel'", TextView.class);
        actionMenu.tvMenuLabelDetail = Utils.findRequiredViewAsType(view, R.id.tv_menu_label_detail, "field 'tvMenuLabelDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // clearing twice.
        ActionMenu actionMenu = this.target;
        if (actionMenu != null) {
            this.target = null;
            actionMenu.buttonLeft = null;
            actionMenu.buttonRight = null;
            actionMenu.tvMenuLabel = null;
            actionMenu.tvMenuLabelDetail = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
