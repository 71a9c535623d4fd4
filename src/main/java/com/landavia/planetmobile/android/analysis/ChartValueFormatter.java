/*
 * Formats each bar's value label with AnalysisUtils.formatAmount. The float goes through
 * String.valueOf first, so 0.1f becomes BigDecimal 0.1 instead of its exact binary value
 * 0.100000001490116119384765625.
 */
package com.landavia.planetmobile.android.analysis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;

public class ChartValueFormatter implements IValueFormatter {
  @Override public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
    return AnalysisUtils.formatAmount(new BigDecimal(String.valueOf(value)));
  }
}
