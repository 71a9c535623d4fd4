// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.data;

/** One value of a data set at a position on the x axis. */
public class Entry {

    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
