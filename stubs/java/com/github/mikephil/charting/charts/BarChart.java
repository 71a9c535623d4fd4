// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.XAxisRenderer;

/**
 * A bar chart view holding its data, axes and settings.
 */
public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxisRenderer rendererXAxis = new XAxisRenderer();
    private final float[] extraOffsets = new float[4];
    private BarData data;
    private String noDataText;
    private int noDataTextColor;
    private boolean drawBarShadow;
    private boolean fitBars;
    private boolean drawGridBackground;
    private boolean drawValueAboveBar;
    private boolean highlightFullBarEnabled;
    private boolean scaleEnabled;
    private boolean touchEnabled;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxisRenderer getRendererXAxis() {
        return rendererXAxis;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setDrawBarShadow(boolean draw) {
        this.drawBarShadow = draw;
    }

    public void setFitBars(boolean fit) {
        this.fitBars = fit;
    }

    public void setDrawGridBackground(boolean draw) {
        this.drawGridBackground = draw;
    }

    public void setDrawValueAboveBar(boolean above) {
        this.drawValueAboveBar = above;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBarEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Sets the extra space around the chart: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Drops the data. */
    public void clear() {
        this.data = null;
        invalidate();
    }

    /**
     * Groups the bars of the data sets side by side: group i starts at fromX + i * group width, where the group
     * width is (bar width + barSpace) per data set plus groupSpace, and each bar stands in the middle of its slot.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) {
            return;
        }
        final float barWidth = data.getBarWidth();
        final int setCount = data.getDataSets().size();
        final float groupWidth = setCount * (barWidth + barSpace) + groupSpace;
        for (int set = 0; set < setCount; set++) {
            final BarDataSet dataSet = data.getDataSets().get(set);
            for (int i = 0; i < dataSet.getEntries().size(); i++) {
                final BarEntry entry = dataSet.getEntries().get(i);
                entry.setX(fromX + i * groupWidth + groupSpace / 2f + set * (barWidth + barSpace) + (barSpace + barWidth) / 2f);
            }
        }
        invalidate();
    }
}
