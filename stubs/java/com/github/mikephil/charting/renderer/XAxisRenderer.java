// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

/** Draws the x axis: holds the paint of its labels. */
public class XAxisRenderer {

    private final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The paint of the axis labels. */
    public Paint getPaintAxisLabels() {
        return axisLabelPaint;
    }
}
