// Stand-in for the gtomato CarouselView library's linear transformer (not served): scales and pulls in the side items.
package com.gtomato.android.ui.transformer;

import android.view.View;

/**
 * Lays the carousel items out in a line. position is the item's distance from the centre in item widths (0 = centred).
 * Each item step shrinks the scale by (1 - scale factor) down to the minimum scale; with scaleLargestAtCenter false
 * the centre item is the smallest instead. Neighbours stand offsetXPercent of an item width apart.
 */
public class LinearViewTransformer {

    private float minScaleX = 1f;
    private float minScaleY = 1f;
    private float scaleXFactor = 1f;
    private float scaleYFactor = 1f;
    private float offsetXPercent = 1f;
    private boolean scaleLargestAtCenter = true;

    public float getMinScaleX() {
        return minScaleX;
    }

    public float getMinScaleY() {
        return minScaleY;
    }

    public void setMinScaleX(float minScaleX) {
        this.minScaleX = minScaleX;
    }

    public void setMinScaleY(float minScaleY) {
        this.minScaleY = minScaleY;
    }

    public void setScaleXFactor(float scaleXFactor) {
        this.scaleXFactor = scaleXFactor;
    }

    public void setScaleYFactor(float scaleYFactor) {
        this.scaleYFactor = scaleYFactor;
    }

    public void setOffsetXPercent(float offsetXPercent) {
        this.offsetXPercent = offsetXPercent;
    }

    public void setScaleLargestAtCenter(boolean scaleLargestAtCenter) {
        this.scaleLargestAtCenter = scaleLargestAtCenter;
    }

    public void transform(View view, float position) {
        float steps = scaleLargestAtCenter ? Math.abs(position) : Math.max(0f, 1f - Math.abs(position));
        view.setScaleX(Math.max(minScaleX, 1f - steps * (1f - scaleXFactor)));
        view.setScaleY(Math.max(minScaleY, 1f - steps * (1f - scaleYFactor)));
        view.setTranslationX(-position * view.getWidth() * (1f - offsetXPercent));
    }
}
