// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.components;

/** The chart's description text part. */
public class Description extends ComponentBase {
}
