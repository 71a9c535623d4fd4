/*
 * Checks the spending analysis screen, opened from the cards screen menu. Its bar chart, month
 * labels and monthly totals are compared with sums recomputed from the bank's card operations. A
 * second card picked from the list must get its own totals in its own currency. When the CARD
 * service is closed, the chart must give way to a not-available message.
 */
package com.landavia.planetmobile.android.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.cards.CardsTestBase;
import com.landavia.planetmobile.android.util.Formatter;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

public class AnalysisTest extends CardsTestBase {

    private AnalysisActivity openAnalysis() {
        CardsActivity cards = cardsScreen();
        cards.findViewById(R.id.menu_analysis).performClick();
        return next(cards, AnalysisActivity.class);
    }

    /** The bank's settled operations of the card in the month, of the type (null: all types). */
    private BigDecimal sum(String cardId, YearMonth month, String type) {
        // Only TRANSACTION operations count, and each transDate is put into a month in the system
        // default zone. For example, PURCHASE 10.00 and CASH 5.00 in the month give 10.00 for
        // PURCHASE, 5.00 for CASH and 15.00 for null.
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : bank.card(cardId).getAsJsonArray("ops")) {
            JsonObject op = element.getAsJsonObject();
            YearMonth opMonth = YearMonth.from(Instant.ofEpochMilli(op.get("transDate").getAsLong()).atZone(ZoneId.systemDefault()));
            if (opMonth.equals(month) && op.get("operationType").getAsString().equals("TRANSACTION")
                    && (type == null || type.equals(op.get("transType").getAsString()))) {
                sum = sum.add(op.get("amount").getAsBigDecimal());
            }
        }
        return sum;
    }

    /** C7: the chart has the cash and purchase sums of the last three months, oldest first, with each month's total. */
    @Test
    public void c7_chartOfThreeMonths() {
        AnalysisActivity analysis = openAnalysis();
        BarChart chart = analysis.findViewById(R.id.chart);
        // The chart gets its data after the screen opens, and getData stays null until then.
        waitUntil(() -> chart.getData() != null);
        BarData data = chart.getData();
        int[] sums = {R.id.tv_sum_month_1, R.id.tv_sum_month_2, R.id.tv_sum_month_3};
        for (int i = 0; i < 3; i++) {
            // i runs from 0 to 2 over the months now-2, now-1 and now. So index 0 is the oldest
            // month and tv_sum_month_3 is the current one.
            YearMonth month = YearMonth.now().minusMonths(2 - i);
            assertEquals(month.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()),
                    chart.getXAxis().getValueFormatter().getValues().get(i));
            // Dataset 0 holds purchases and dataset 1 cash. The 0.01 tolerance covers comparing
            // the chart's float with the BigDecimal sum.
            assertEquals(sum("5001", month, "PURCHASE").floatValue(), data.getDataSets().get(0).getEntries().get(i).getY(), 0.01);
            assertEquals(sum("5001", month, "CASH").floatValue(), data.getDataSets().get(1).getEntries().get(i).getY(), 0.01);
            // The month label shows the total of every transaction type, not just the two that are
            // charted.
            assertEquals(Formatter.formatAmount(sum("5001", month, null)) + " PLN",
                    ((TextView) analysis.findViewById(sums[i])).getText().toString());
        }
    }

    /** A card picked in the card list gets its own analysis, in its currency. */
    @Test
    public void pickedCardGetsItsAnalysis() {
        AnalysisActivity analysis = openAnalysis();
        waitUntil(() -> ((BarChart) analysis.findViewById(R.id.chart)).getData() != null);
        analysis.findViewById(R.id.button_settings).performClick();
        // Idling lets the card list lay out, since findViewByPosition finds only views that are
        // already laid out.
        idle();
        RecyclerView list = analysis.findViewById(R.id.recycler_view_cards_list);
        // Position 2 is card 5003, whose current-month total in EUR is expected in the third
        // month's label.
        list.getLayoutManager().findViewByPosition(2).performClick();
        String total = Formatter.formatAmount(sum("5003", YearMonth.now(), null)) + " EUR";
        waitUntil(() -> ((TextView) analysis.findViewById(R.id.tv_sum_month_3)).getText().toString().equals(total));
        assertTrue(texts(analysis).contains("Euro Card"));
    }

    /** When the bank can't give the sums, the chart gives way to the not-available message. */
    @Test
    public void analysisNotAvailableOnError() {
        CardsActivity cards = cardsScreen();
        // CARD is closed only after the cards screen has loaded, so only the analysis screen's
        // request meets the closed service.
        bank.closeService("CARD");
        cards.findViewById(R.id.menu_analysis).performClick();
        AnalysisActivity analysis = next(cards, AnalysisActivity.class);
        waitUntil(() -> texts(analysis).contains("The analysis is not available at the moment."));
        assertTrue(!analysis.findViewById(R.id.rl_chart_container).isShown());
    }
}
