/*
 * Extends the base row binding. The super constructor binds the four shared views before this
 * class adds the switcher. unbind clears the switcher first and then delegates to the base unbind.
 * Each level keeps its own target, so each one throws if unbound twice.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;

import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomSwitcher;

public class CardSettingSwitcher_ViewBinding extends CardSetting_ViewBinding {
    private CardSettingSwitcher target;

    public CardSettingSwitcher_ViewBinding(CardSettingSwitcher target, View source) {
        super(target, source);

        this.target = target;

        // Throws if switcher_card_setting is missing from the inflated row or is not a
        // CustomSwitcher.
        target.switcher = Utils.findRequiredViewAsType(
            source, R.id.switcher_card_setting, "field 'switcher'",
            CustomSwitcher.class);
    }

    @Override
    public void unbind() {
        CardSettingSwitcher target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switcher = null;

        // Called last, so the base views are cleared only after this level's own guard has passed.
        super.unbind();
    }
}
