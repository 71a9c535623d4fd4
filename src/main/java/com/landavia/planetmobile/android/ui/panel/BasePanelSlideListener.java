package com.landavia.planetmobile.android.ui.panel;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Base of the sliding panels' listeners: when a panel changes state, the soft keyboard of the
 * screen's window is closed, so it does not cover the panel.
 */
public class BasePanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Hands out the window of the screen that holds the panel.
     */
    public interface Callback {
        Window getWindow();
    }

    private final Callback windowSupplier;

    public BasePanelSlideListener(Callback windowSupplier) {
        this.windowSupplier = windowSupplier;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {
        View focus = windowSupplier.getWindow().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) panel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
