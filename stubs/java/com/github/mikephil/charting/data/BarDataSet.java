// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

/** A labelled series of bars in one colour. */
public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private boolean highlightEnabled = true;
    private int color;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Lets a touched bar be highlighted or not. */
    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    /** Sets the colour of the bars. */
    public void setColor(int color) {
        this.color = color;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }
}
