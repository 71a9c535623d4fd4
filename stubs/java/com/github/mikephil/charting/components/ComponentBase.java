// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.components;

/**
 * A chart part that can be switched off and has a text colour and size.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor;
    protected float textSize;

    /** Switches the part on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Sets the text size. */
    public void setTextSize(float size) {
        this.textSize = size;
    }
}
