// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.Arrays;
import java.util.List;

/** The bar series of a chart, with the bar width and how their values are written. */
public class BarData {

    private final List<BarDataSet> dataSets;
    private IValueFormatter valueFormatter;
    private float barWidth = 0.85f;
    private int valueTextColor;
    private float valueTextSize;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** Sets the width of one bar in x axis units. */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    /** Sets the colour of the value texts. */
    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    /** Sets the size of the value texts. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
