/*
 * Swaps the visibility of the show-filters and hide-filters buttons as the sliding panel moves
 * between collapsed and expanded, on top of the base listener's own handling. The buttons are
 * bound from the panel view on the first state change, since the constructor has no view to bind
 * from.
 */
package com.landavia.planetmobile.android.terminals;

import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomFloatingActionButton;
import com.landavia.planetmobile.android.ui.panel.BasePanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelSlideListener extends BasePanelSlideListener {
    @BindView(R.id.btn_filters_show)
    FloatingActionButton showFilters;

    @BindView(R.id.btn_slide_down)
    CustomFloatingActionButton hideFilters;

    public PanelSlideListener(BasePanelSlideListener.Callback mainActivity) {
        super(mainActivity);
    }

    /**
     * Uses showFilters as the marker for whether binding has happened, since ButterKnife.bind
     * fills both fields at once.
     */
    private void bindViewsIfNeeded(View panel) {
        if (showFilters == null) {
            ButterKnife.bind(this, panel);
        }
    }


    @Override
    public void onPanelStateChanged(View panel,
                                    SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {

        super.onPanelStateChanged(panel, previousState, newState);

        bindViewsIfNeeded(panel);

        // Leaving COLLAPSED or reaching EXPANDED shows the hide button. The next check covers
        // leaving EXPANDED or reaching COLLAPSED, which shows the show button.
        if (previousState == COLLAPSED || newState == EXPANDED) {
            showFilters.setVisibility(View.GONE);
            hideFilters.setVisibility(View.VISIBLE);
        }
        // Runs after the first check, so this block wins when both conditions match. For a
        // COLLAPSED to COLLAPSED report, for example, the show button ends up visible.
        if (previousState == EXPANDED || newState == COLLAPSED) {
            showFilters.setVisibility(View.VISIBLE);
            hideFilters.setVisibility(View.GONE);
        }
    }
}
