// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.components;

/** The horizontal axis, drawn above or below the chart. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    /** Sets where the axis is drawn. */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
