package com.landavia.planetmobile.android.cards.image;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of a card image: the view's bounds with corners rounded by the given radius.
 */
public class CardImageTransform extends ViewOutlineProvider {

    private final int radiusPx;

    public CardImageTransform(int radiusPx) {
        this.radiusPx = radiusPx;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
    }
}
