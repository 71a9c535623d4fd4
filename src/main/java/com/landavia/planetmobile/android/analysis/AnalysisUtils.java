package com.landavia.planetmobile.android.analysis;

import android.content.Context;

import app.card.transaction.TransactionAggregation;
import app.card.transaction.TransactionType;

import com.landavia.planetmobile.android.util.Formatter;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Month keys ("yyyy-MM", as the aggregation is keyed) and the sums the analysis chart shows for them.
 */
public final class AnalysisUtils {

  private static final DateTimeFormatter MONTH_KEY = DateTimeFormatter.ofPattern("yyyy-MM");

  private AnalysisUtils() {
  }

  /**
   * The given number of months up to and including the current one, oldest first: in May 2024, 3 gives
   * "2024-03", "2024-04", "2024-05".
   */
  public static List<String> lastMonths(int count) {
    final YearMonth current = YearMonth.now();
    final List<String> months = new ArrayList<>(count);
    for (int i = count - 1; i >= 0; i--) {
      months.add(current.minusMonths(i).format(MONTH_KEY));
    }
    return months;
  }

  /**
   * The stand-alone month name of each key in the app's locale, e.g. "2024-03" gives "March".
   */
  public static List<String> toMonthNames(Context context, List<String> months) {
    final List<String> names = new ArrayList<>(months.size());
    for (String month : months) {
      names.add(YearMonth.parse(month, MONTH_KEY).getMonth()
          .getDisplayName(TextStyle.FULL_STANDALONE, context.getResources().getConfiguration().locale));
    }
    return names;
  }

  /**
   * Sum of every transaction type in the month; zero when the month has no data.
   */
  public static BigDecimal sumAmounts(TransactionAggregation aggregation, String month) {
    BigDecimal sum = BigDecimal.ZERO;
    for (BigDecimal amount : amountsOf(aggregation, month).values()) {
      if (amount != null) {
        sum = sum.add(amount);
      }
    }
    return sum;
  }

  /**
   * The month's cash amount (element 0) and purchase amount (element 1); a missing amount is 0.
   */
  public static float[] getAmountPair(TransactionAggregation aggregation, String month) {
    final Map<TransactionType, BigDecimal> amounts = amountsOf(aggregation, month);
    return new float[]{floatOf(amounts.get(TransactionType.CASH)), floatOf(amounts.get(TransactionType.PURCHASE))};
  }

  /**
   * The amount as Formatter.formatAmount writes it, then the currency code: "1 234,50 PLN".
   */
  public static String formatAmountWithCurrency(BigDecimal amount, String currencyCode) {
    return String.format("%s %s", formatAmount(amount), currencyCode);
  }

  public static String formatAmount(BigDecimal amount) {
    return Formatter.formatAmount(amount);
  }

  private static Map<TransactionType, BigDecimal> amountsOf(TransactionAggregation aggregation, String month) {
    final Map<String, Map<TransactionType, BigDecimal>> months = aggregation.getTransactionAggregation();
    final Map<TransactionType, BigDecimal> amounts = months == null ? null : months.get(month);
    return amounts == null ? Map.of() : amounts;
  }

  private static float floatOf(BigDecimal amount) {
    return amount == null ? 0f : amount.floatValue();
  }
}
