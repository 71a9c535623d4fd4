/*
 * Shows a spending analysis for one payment card: the card's image, name and number above a
 * grouped bar chart and three monthly totals. Each time the activity resumes it registers a
 * listener on the card repository. Each card list update either shows a no-cards message, or
 * builds a CardItemAdapter, loads the default card's aggregated transactions and attaches a
 * CardSelectionFragment that shares that adapter. Choosing a card in that overlay hides it and
 * requests that card's data again; the API callback ends in showAnalysis or showAnalysisError. The
 * fields months, monthlyData, currencyCode and xAxis are shared state that populateChart reads, so
 * configureChart and the month list must be ready before data arrives.
 */
package com.landavia.planetmobile.android.analysis;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.card.transaction.TransactionAggregation;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.image.CardImageTransform;
import com.landavia.planetmobile.android.cards.image.CardImages;
import com.landavia.planetmobile.android.settings.SettingsActivity;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.util.Formatter;

import java.util.ArrayList;
import java.util.List;

/** The Analysis activity class. */
public class AnalysisActivity extends InjectableFragmentActivity {

  /**
   * Supplied by AnalysisActivityInjector, as are cardRepository and theme. All three are read
   * without null checks, so they must be set before onResume and setupCardList run.
   */
  PlanetApi analysisRepository;
  CardsRepository cardRepository;
  Theme theme;

  @BindView(R.id.action_menu)
  ActionMenu actionMenu;
  @BindView(R.id.pb_cards)
  ProgressBar pbCards;
  @BindView(R.id.tv_analysis_not_available)
  TextView tvAnalysisNotAvailable;
  @BindView(R.id.cl_legend_container)
  ConstraintLayout clLegendContainer;
  @BindView(R.id.rl_chart_container)
  RelativeLayout rlChartContainer;
  @BindView(R.id.analysis_container)
  RelativeLayout rlAnalysisContainer;
  @BindView(R.id.card_selection_fragment_container)
  FrameLayout cardSelectionFragmentContainer;
  @BindView(R.id.iv_card_image)
  ImageView ivCardImage;
  @BindView(R.id.tv_card_name)
  TextViewOnImageBackground tvCardName;
  @BindView(R.id.tv_card_number)
  TextViewOnImageBackground tvCardNumber;
  @BindView(R.id.button_settings)
  FloatingActionButton buttonSettings;
  @BindView(R.id.chart)
  BarChart chart;
  /**
   * One of the three totals under the chart. updateMonthlySums pairs the i-th of these views with
   * months.get(i).
   */
  @BindView(R.id.tv_sum_month_1)
  TextView sumMonth1;
  @BindView(R.id.tv_sum_month_2)
  TextView sumMonth2;
  @BindView(R.id.tv_sum_month_3)
  TextView sumMonth3;

  /**
   * Month keys from AnalysisUtils.lastMonths(3). Their order sets both the bar x positions (0, 1,
   * 2) and which sum view each total goes to.
   */
  private List<String> months;
  /**
   * The last aggregation that arrived; it is replaced only when showAnalysis receives non-null
   * data.
   */
  private TransactionAggregation monthlyData;
  private int cardWidth;
  private int cardHeight;
  private int cardCornerRadius;
  private float cardElevation;
  private CardItemAdapter cardAdapter;
  /**
   * Stored by configureChart so that populateChart can attach the month-name formatter.
   * populateChart therefore depends on configureChart having run first.
   */
  private XAxis xAxis;

  /**
   * Alpha currency code of the card being analysed, used when the monthly sums are formatted.
   */
  protected String currencyCode;

  @Override
  protected void onAuthenticatedCreate(Bundle savedInstanceState) {
    super.onAuthenticatedCreate(savedInstanceState);

    setContentView(R.layout.analysis);

    // The left button opens settings and the right one the contact screen; the floating
    // buttonSettings below opens the card selection overlay instead.
    actionMenu.setLabel(R.string.analysis_activity).showLabel()
        .setLabelDetail(R.string.analysis_activity_label_detail).showLabelDetail()
        .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_settings))
        .setLeftButtonClickListener(view -> onSettingsClicked(view)).showLeftButton()
        .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
        .setRightButtonClickListener(view -> onContactClicked(view)).showRightButton();

    // The progress bar stays visible until card data arrives and showNoCards, showAnalysis or
    // showAnalysisError hides it.
    pbCards.setVisibility(View.VISIBLE);
    // Computed once per creation, so the chart keeps the same three months for as long as this
    // instance lives.
    months = AnalysisUtils.lastMonths(3);

    buttonSettings.setOnClickListener(view -> showCardSelection(view));
  }

  @Override
  public void onBackPressed() {
    // Back first closes the card selection overlay; only when the overlay is already hidden does
    // the activity handle back normally.
    if (cardSelectionFragmentContainer.getVisibility() == View.VISIBLE) {
      cardSelectionFragmentContainer.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Each card update rebuilds the card list. refreshCardList posts the work to the main thread,
    // so the view changes happen there whichever thread the repository calls back on.
    cardRepository.addListener(cards -> refreshCardList(cards));

    // Passing 0 for both animations turns off the activity transition.
    overridePendingTransition(0, 0);
  }

  protected void setCardSelectionVisibility(final int visibility) {
    cardSelectionFragmentContainer.setVisibility(visibility);
  }

  protected void loadAnalysis(final Card card) {
    // The progress bar is turned on and the chart and message are turned off while the request
    // runs; one of the two callbacks below sets the final state.
    pbCards.setVisibility(View.VISIBLE);
    setChartVisibility(View.GONE);
    setNotAvailableVisibility(View.GONE);

    analysisRepository.getAggregatedTransactions(card.getCardId(),
                                                 aggregatedTransactions -> showAnalysis(
                                                     aggregatedTransactions),
                                                 error -> showAnalysisError(error));
  }

  protected void showCardDetails(final Card card) {
    tvCardName.setText(card.getCardName());
    // The masked number is split into groups of four for display.
    tvCardNumber.setText(Formatter.groupEveryFour(card.getMaskedNumber()));
    ivCardImage.setImageDrawable(
        CardImages.createScaledCardDrawable(getApplicationContext(), card, cardCornerRadius,
                                            cardWidth, cardHeight));
    // Outlines with elevation need API 21; older devices show the image without them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      CardImages.applyOutline(ivCardImage, new CardImageTransform(cardCornerRadius), cardElevation);
    }
  }

  protected void openSettings() {
    Intent settingsIntent = new Intent(getApplicationContext(), SettingsActivity.class);
    startActivity(settingsIntent);
  }

  private void onSettingsClicked(final View view) {
    openSettings();
  }

  private void onContactClicked(final View view) {
    openContactScreen();
  }

  private void showCardSelection(final View view) {
    cardSelectionFragmentContainer.setVisibility(View.VISIBLE);
  }

  private void refreshCardList(final List<Card> cards) {
    runOnUiThread(() -> applyCardList(cards));
  }

  // checks for cards and sets up the ui
  private void applyCardList(final List<Card> cards) {
    // if there are no cards, update the UI accordingly, otherwise create the list of cards
    if (cards.isEmpty()) {
      showNoCards();
    } else { // else setup the card list
      setupCardList();
    }
  }

  private void showNoCards() {
    pbCards.setVisibility(View.GONE);

    tvAnalysisNotAvailable.setText(R.string.no_cards);
    tvAnalysisNotAvailable.setVisibility(View.VISIBLE);
  }

  private void selectDefaultCard() {
    // At first this is the repository's main card, set in the CardItemAdapter constructor. If it
    // is null, no details or analysis are loaded and the progress bar keeps its visible state.
    Card defaultCard = cardAdapter.getSelectedCard();

    if (defaultCard != null) {
      currencyCode = defaultCard.getCurrency().getAlphaCode();
      showCardDetails(defaultCard);
      loadAnalysis(defaultCard);
    }
  }

  private void showAnalysis(final TransactionAggregation data) {
    // Null data is handled like missing data: the chart is hidden, the not-available message is
    // shown and the chart data is cleared.
    if (data != null) {
      this.monthlyData = data;

      populateChart();

      setChartVisibility(View.VISIBLE);
      setNotAvailableVisibility(View.GONE);

      pbCards.setVisibility(View.GONE);
    } else {
      setChartVisibility(View.GONE);

      pbCards.setVisibility(View.GONE);

      setNotAvailableVisibility(View.VISIBLE);
      // Clearing drops the previous card's bars, so the chart shows its no-data text if it becomes
      // visible again.
      chart.clear();
    }
  }

  /**
   * The error details are not shown; every failure ends in the same not-available state as null
   * data.
   */
  private void showAnalysisError(ApiError error) {
    setChartVisibility(View.GONE);

    setNotAvailableVisibility(View.VISIBLE);

    pbCards.setVisibility(View.GONE);

    chart.clear();
  }

  protected void setupCardList() {
    // Dimensions come first because selectDefaultCard calls showCardDetails, which uses them.
    // configureChart sets xAxis before any data can reach populateChart.
    loadCardDimensions();
    configureChart();

    // The adapter must exist before the fragment below attaches, because CardSelectionFragment
    // fetches it through getCardAdapter.
    cardAdapter = new CardItemAdapter(getApplicationContext(), cardRepository);
    cardAdapter.setOnCardClickListener(new CardSelectionListener() {
      @Override
      public void onCardSelected(final Card card) {
        // Same steps as selectDefaultCard, plus closing the overlay.
        AnalysisActivity.this.setCardSelectionVisibility(View.GONE);
        AnalysisActivity.this.showCardDetails(card);
        AnalysisActivity.this.loadAnalysis(card);

        AnalysisActivity.this.currencyCode = card.getCurrency().getAlphaCode();
      }
    });

    selectDefaultCard();

    // Runs on every card update, so the fragment in the container is replaced each time.
    CardSelectionFragment fragment = new CardSelectionFragment();

    // replace removes any earlier CardSelectionFragment from the container, so repeated card
    // updates leave a single fragment.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.card_selection_fragment_container, fragment)
        .commit();

    // The analysis container is shown only on this path, that is, once at least one card exists.
    setAnalysisContainerVisibility(View.VISIBLE);
  }

  public CardItemAdapter getCardAdapter() {
    return cardAdapter;
  }

  private void loadCardDimensions() {
    // getDimension returns pixels as a float. The int casts drop the fraction, while the elevation
    // keeps it.
    cardWidth = (int) getResources().getDimension(R.dimen.setting_main_card_width);
    cardHeight = (int) getResources().getDimension(R.dimen.setting_main_card_height);
    cardCornerRadius = (int) getResources().getDimension(R.dimen.setting_main_card_corner_radius);
    cardElevation = getResources().getDimension(R.dimen.setting_main_card_elevation_small);
  }

  private void setNotAvailableVisibility(final int visibility) {
    // The text is reset on every call, even when hiding, so it replaces the no-cards text that
    // showNoCards sets.
    tvAnalysisNotAvailable.setText(R.string.analysis_not_available_message);
    tvAnalysisNotAvailable.setVisibility(visibility);
  }

  private void setAnalysisContainerVisibility(final int visibility) {
    rlAnalysisContainer.setVisibility(visibility);
  }

  private void setChartVisibility(final int visibility) {
    rlChartContainer.setVisibility(visibility);
    clLegendContainer.setVisibility(visibility);
  }

  private void updateMonthlySums() {
    List<TextView> monthlySums = new ArrayList<>();
    monthlySums.add(sumMonth1);
    monthlySums.add(sumMonth2);
    monthlySums.add(sumMonth3);

    // Needs months to hold at least three entries. For example, months [a, b, c] put the sum for a
    // into sumMonth1 and the sum for b into sumMonth2.
    for (int index = 0; index < monthlySums.size(); index++) {
      monthlySums.get(index).setText(
          AnalysisUtils.formatAmountWithCurrency(
              AnalysisUtils.sumAmounts(monthlyData, months.get(index)),
              currencyCode));
    }
  }

  private void setMonthSumsVisibility(final int visibility) {
    List<TextView> monthlySums = new ArrayList<>();
    monthlySums.add(sumMonth1);
    monthlySums.add(sumMonth2);
    monthlySums.add(sumMonth3);

    for (int index = 0; index < monthlySums.size(); index++) {
      monthlySums.get(index).setVisibility(visibility);
    }
  }

  private void configureChart() {
    // scaledDensity includes the user's font scale. Pixel dimensions are divided by it to turn
    // them back into scale-independent sizes.
    final float density = getResources().getDisplayMetrics().scaledDensity;

    chart.getDescription().setEnabled(false);
    chart.setNoDataText(getString(R.string.analysis_no_chart_data_available));
    chart.setNoDataTextColor(getResources().getColor(R.color.white));
    chart.setDrawBarShadow(false);
    chart.setFitBars(false);

    // The top offset is negative and pulls the chart up; the bottom offset leaves room for the
    // labels. Example with scaledDensity 2, a top offset of 20 px and a label size of 24 px: top =
    // -(int)(20*1.5/2) = -15 and bottom = (int)(24*(2*1.5)/2) = 36, because the density factors
    // cancel and leave label size times 1.5.
    chart.setExtraOffsets(0, -(int) ((getResources().getDimensionPixelSize(R.dimen.analysis_top_offset) * 1.5) / density),
                         0, (int) (getResources().getDimensionPixelSize(
                             R.dimen.analysis_x_axis_label_text_size) * (density * 1.5) / density));

    chart.setDrawGridBackground(false);
    chart.setDrawValueAboveBar(true);
    chart.setHighlightFullBarEnabled(false);
    chart.setScaleEnabled(false);
    // Touch, scaling, clicks and highlighting are all turned off, so the chart only displays data.
    chart.setTouchEnabled(false);
    chart.setClickable(false);

    chart.getLegend().setEnabled(false);

    chart.getRendererXAxis().getPaintAxisLabels().setTextAlign(Paint.Align.LEFT);

    chart.getAxisRight().setEnabled(false);

    YAxis axisLeft = chart.getAxisLeft();
    // The value axis starts at zero rather than at the smallest bar value.
    axisLeft.setAxisMinimum(0f);

    axisLeft.setDrawGridLines(false);
    axisLeft.setDrawAxisLine(false);
    axisLeft.setDrawLabels(false);

    xAxis = chart.getXAxis();
    xAxis.setAxisMinimum(0f);
    // The range 0 to 3 gives one unit per month; the group spacing in populateChart makes each
    // group exactly one unit wide.
    xAxis.setAxisMaximum(3f);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(true);
    xAxis.setDrawLabels(true);
    xAxis.setCenterAxisLabels(true);
    // Granularity 1 limits the labels to one per unit, that is, one per month group.
    xAxis.setGranularity(1);
    xAxis.setGranularityEnabled(true);
    xAxis.setTextColor((theme.getTextOnImageBackgroundColor()));

    // Example: a 27 px label size at scaledDensity 2 gives 13.5, which the int cast cuts to 13.
    final int labelTextSize = (int) (
        getResources().getDimensionPixelSize(R.dimen.analysis_x_axis_label_text_size) / density);

    xAxis.setTextSize(labelTextSize);
    xAxis.setAxisLineColor(getResources().getColor(R.color.analysis_horizontal_line_alpha));
  }

  /**
   * Fills the chart with the cash and purchase amounts of each month in {@code months}.
   */
  private void populateChart() {

    final float density = getResources().getDisplayMetrics().scaledDensity;
    // The month names match the x values 0, 1 and 2 by index through the IndexAxisValueFormatter.
    final List<String> formattedLabels = AnalysisUtils.toMonthNames(getApplicationContext(), months);

    final IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(formattedLabels);
    xAxis.setValueFormatter(formatter);

    updateMonthlySums();
    setMonthSumsVisibility(View.VISIBLE);

    ArrayList<BarEntry> cashEntries = new ArrayList<>();
    for (int i = 0; i < months.size(); i++) {
      // Index 0 of the amount pair feeds the cash bars; index 1 feeds the purchase bars in the
      // next loop.
      cashEntries.add(new BarEntry(i, AnalysisUtils.getAmountPair(monthlyData, months.get(i))[0]));
    }

    ArrayList<BarEntry> purchaseEntries = new ArrayList<>();
    for (int i = 0; i < months.size(); i++) {
      purchaseEntries.add(new BarEntry(i, AnalysisUtils.getAmountPair(monthlyData, months.get(i))[1]));
    }

    BarDataSet cashDataSet = new BarDataSet(cashEntries, "");
    cashDataSet.setHighlightEnabled(false);
    cashDataSet.setColor(getResources().getColor(R.color.analysis_cash_bar));

    BarDataSet purchaseDataSet = new BarDataSet(purchaseEntries, "");
    purchaseDataSet.setHighlightEnabled(false);
    purchaseDataSet.setColor(getResources().getColor(R.color.analysis_purchase_bar));

    // The purchase set comes first, so groupBars places each month's purchase bar to the left of
    // its cash bar.
    BarData data = new BarData(purchaseDataSet, cashDataSet);
    data.setValueFormatter(new ChartValueFormatter());
    data.setBarWidth(0.31f);
    data.setValueTextColor((theme.getTextOnImageBackgroundColor()));

    // Same pixel-to-scaled conversion and truncation as the axis label size.
    final int barTextSize = (int) (getResources().getDimensionPixelSize(R.dimen.analysis_bar_text_size) / density);
    data.setValueTextSize(barTextSize);

    chart.setData(data);

    // With bar width 0.31, bar space 0.09 and group space 0.22, one group is 2*(0.31+0.09)+0.22 =
    // 1.0 unit. The three groups therefore start at x 0 and fill the 0 to 3 range set in
    // configureChart.
    chart.groupBars(0, 0.22f, 0.09f);

    // Redraws the chart with the new data.
    chart.invalidate();
  }
}
