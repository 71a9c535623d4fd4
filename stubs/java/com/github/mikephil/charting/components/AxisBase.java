// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * An axis: its range, which of its lines and labels show, the label step and the formatter of its labels.
 */
public abstract class AxisBase extends ComponentBase {

    protected int axisLineColor;
    protected Float axisMaximum;
    protected Float axisMinimum;
    protected boolean centerAxisLabels;
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected IndexAxisValueFormatter valueFormatter;

    /** Sets the axis line colour. */
    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    /** Sets the axis maximum. */
    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /** Sets the axis minimum. */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** Centres the labels between the axis steps. */
    public void setCenterAxisLabels(boolean center) {
        this.centerAxisLabels = center;
    }

    /** Draws the axis line or not. */
    public void setDrawAxisLine(boolean draw) {
        this.drawAxisLine = draw;
    }

    /** Draws the grid lines or not. */
    public void setDrawGridLines(boolean draw) {
        this.drawGridLines = draw;
    }

    /** Draws the labels or not. */
    public void setDrawLabels(boolean draw) {
        this.drawLabels = draw;
    }

    /** Sets the smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** Turns the smallest label step on or off. */
    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
