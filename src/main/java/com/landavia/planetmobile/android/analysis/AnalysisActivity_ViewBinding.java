/*
 * Connects AnalysisActivity's view fields to the views of its layout and later disconnects them.
 * The constructor looks up each id under source with ButterKnife's Utils.findRequiredViewAsType
 * and writes each result into the matching field of target. That lookup fails when a view is
 * missing or has a different type. unbind sets the same fields back to null, so the activity keeps
 * no views after teardown, and it can succeed only once.
 */
package com.landavia.planetmobile.android.analysis;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;

public class AnalysisActivity_ViewBinding implements Unbinder {
  private AnalysisActivity target;

  /**
   * source must contain all fifteen ids. A failed lookup stops the constructor partway, and the
   * fields assigned before it stay set.
   */
  public AnalysisActivity_ViewBinding(AnalysisActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    target.pbCards = Utils.findRequiredViewAsType(source, R.id.pb_cards, "field 'pbCards'", ProgressBar.class);
    target.tvAnalysisNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_analysis_not_available, "field 'tvAnalysisNotAvailable'", TextView.class);
    target.clLegendContainer = Utils.findRequiredViewAsType(source, R.id.cl_legend_container, "field 'clLegendContainer'", ConstraintLayout.class);
    target.rlChartContainer = Utils.findRequiredViewAsType(source, R.id.rl_chart_container, "field 'rlChartContainer'", RelativeLayout.class);
    target.rlAnalysisContainer = Utils.findRequiredViewAsType(source, R.id.analysis_container, "field 'rlAnalysisContainer'", RelativeLayout.class);
    target.cardSelectionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.card_selection_fragment_container, "field 'cardSelectionFragmentContainer'", FrameLayout.class);
    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'ivCardImage'", ImageView.class);
    // The name and number fields are typed as TextViewOnImageBackground, so the layout must use
    // that view class for these two ids.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextViewOnImageBackground.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextViewOnImageBackground.class);
    target.buttonSettings = Utils.findRequiredViewAsType(source, R.id.button_settings, "field 'buttonSettings'", FloatingActionButton.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.sumMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_sum_month_1, "field 'sumMonth1'", TextView.class);
    target.sumMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_sum_month_2, "field 'sumMonth2'", TextView.class);
    target.sumMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_sum_month_3, "field 'sumMonth3'", TextView.class);
  }

  @Override
  public void unbind() {
    AnalysisActivity target = this.target;
    // target is set to null just below, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared; other activity state stays as it was.
    target.actionMenu = null;
    target.pbCards = null;
    target.tvAnalysisNotAvailable = null;
    target.clLegendContainer = null;
    target.rlChartContainer = null;
    target.rlAnalysisContainer = null;
    target.cardSelectionFragmentContainer = null;
    target.ivCardImage = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.buttonSettings = null;
    target.chart = null;
    target.sumMonth1 = null;
    target.sumMonth2 = null;
    target.sumMonth3 = null;
  }
}
