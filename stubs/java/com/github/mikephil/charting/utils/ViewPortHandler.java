// Stand-in for MPAndroidChart (not served, a renderer): holds the chart data and settings AnalysisActivity gives it; draws nothing.
package com.github.mikephil.charting.utils;

/** The chart's drawing area, handed to formatters. */
public class ViewPortHandler {
}
