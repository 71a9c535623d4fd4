/*
 * Connects CardNotActivatedFragment to its inflated view. The constructor finds
 * button_activate_card, stores it in the fragment's activateButton field and routes clicks to
 * activate(). unbind undoes both and works only once.
 */
package com.landavia.planetmobile.android.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class CardNotActivatedFragment_ViewBinding implements Unbinder {

    private CardNotActivatedFragment target;
    private View activateButtonView;

    public CardNotActivatedFragment_ViewBinding(final CardNotActivatedFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.button_activate_card, "field 'activateButton' and method 'activate'");
        target.activateButton = view;
        this.activateButtonView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.activate();
            }
        });
    }

    @Override
    public void unbind() {
        CardNotActivatedFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activateButton = null;

        // Removes the listener so the released view no longer calls into the fragment.
        this.activateButtonView.setOnClickListener(null);
        this.activateButtonView = null;
    }
}
