// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.components;

/**
 * A chart part that can be switched off and has a text colour and size. Members keep the names the app calls.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor;
    protected float textSize;

    /** Switches the part on or off. */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the text colour. */
    public void h(int color) {
        this.textColor = color;
    }

    /** Sets the text size. */
    public void i(float size) {
        this.textSize = size;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
