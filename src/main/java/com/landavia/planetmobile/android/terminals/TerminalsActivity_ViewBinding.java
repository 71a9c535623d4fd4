/*
 * Binds the views of TerminalsActivity's layout to its fields and wires their listeners, then
 * undoes both in unbind. The constructor looks up each view by id, failing if one is missing or of
 * the wrong type, and keeps the views that received listeners so unbind can detach them. Clicks
 * reach the activity through debouncing listeners, and all four filter checkboxes call the same
 * filterChange, which tells them apart by id.
 */
package com.landavia.planetmobile.android.terminals;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TerminalsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TerminalsActivity target;

  /**
   * These views carry listeners and are kept only so unbind can remove those listeners; of them,
   * only the navigate button also has a field on the activity.
   */
  private View viewButtonNavigate;

  private View viewFiltersAtms;

  private View viewFiltersRecyclers;

  private View viewFiltersInsuranceComm;

  private View viewFiltersInsuranceTravel;

  private View viewFiltersShow;

  private View viewSlideDown;

  /**
   * Must run once the layout holding these ids is in source; each description string names the
   * field or method in the error raised when a view is missing or has the wrong type.
   */
  public TerminalsActivity_ViewBinding(final TerminalsActivity target, View source) {
    this.target = target;

    View view;
    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.action_menu, "field 'actionMenu'", ActionMenu.class);
    target.fabCurrentLocation = Utils.findRequiredViewAsType(source, R.id.button_current_location, "field 'fabCurrentLocation'", FloatingActionButton.class);
    target.addressSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search_bar, "field 'addressSearchEditText'", EditText.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.terminalDetailsContainer = Utils.findRequiredViewAsType(source, R.id.terminal_details, "field 'terminalDetailsContainer'", RelativeLayout.class);
    target.terminalDetailsScroll = Utils.findRequiredViewAsType(source, R.id.terminal_details_scroll, "field 'terminalDetailsScroll'", NestedScrollView.class);
    target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filtersContainer'", RelativeLayout.class);
    target.tvTerminalType = Utils.findRequiredViewAsType(source, R.id.tv_terminal_type, "field 'tvTerminalType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvStreetNumber = Utils.findRequiredViewAsType(source, R.id.tv_street_number, "field 'tvStreetNumber'", TextView.class);
    target.tvPostalCodeCity = Utils.findRequiredViewAsType(source, R.id.tv_postal_code_city, "field 'tvPostalCodeCity'", TextView.class);
    target.tvLocalization = Utils.findRequiredViewAsType(source, R.id.tv_localization, "field 'tvLocalization'", TextView.class);
    target.tvAvailability = Utils.findRequiredViewAsType(source, R.id.tv_availability, "field 'tvAvailability'", TextView.class);
    // The navigate button is both a field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.button_navigate, "field 'buttonNavigate' and method 'navigate'");
    target.buttonNavigate = Utils.castView(view, R.id.button_navigate, "field 'buttonNavigate'", Button.class);
    viewButtonNavigate = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap starts navigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigate(v);
      }
    });
    // The four checkboxes share one method; filterChange maps each id to its filter key.
    view = Utils.findRequiredView(source, R.id.terminals_filters_atms, "method 'filterChange'");
    viewFiltersAtms = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.filterChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminals_filters_recyclers, "method 'filterChange'");
    viewFiltersRecyclers = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.filterChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminals_filters_insurance_comm, "method 'filterChange'");
    viewFiltersInsuranceComm = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.filterChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminals_filters_insurance_travel, "method 'filterChange'");
    viewFiltersInsuranceTravel = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.filterChange(buttonView, isChecked);
      }
    });
    // showFilters and slideDownClick take no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_filters_show, "method 'showFilters'");
    viewFiltersShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_slide_down, "method 'slideDownClick'");
    viewSlideDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.slideDownClick();
      }
    });
  }

  /**
   * Clears fields and listeners so the activity and its views can be released; a second call finds
   * target null and throws.
   */
  @Override
  public void unbind() {
    TerminalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionMenu = null;
    target.fabCurrentLocation = null;
    target.addressSearchEditText = null;
    target.slidingLayout = null;
    target.progressBar = null;
    target.terminalDetailsContainer = null;
    target.terminalDetailsScroll = null;
    target.filtersContainer = null;
    target.tvTerminalType = null;
    target.tvDistance = null;
    target.tvStreetNumber = null;
    target.tvPostalCodeCity = null;
    target.tvLocalization = null;
    target.tvAvailability = null;
    target.buttonNavigate = null;

    // Each listener is removed before its saved view reference is dropped; the casts match the
    // types the constructor used when attaching them.
    viewButtonNavigate.setOnClickListener(null);
    viewButtonNavigate = null;
    ((CompoundButton) viewFiltersAtms).setOnCheckedChangeListener(null);
    viewFiltersAtms = null;
    ((CompoundButton) viewFiltersRecyclers).setOnCheckedChangeListener(null);
    viewFiltersRecyclers = null;
    ((CompoundButton) viewFiltersInsuranceComm).setOnCheckedChangeListener(null);
    viewFiltersInsuranceComm = null;
    ((CompoundButton) viewFiltersInsuranceTravel).setOnCheckedChangeListener(null);
    viewFiltersInsuranceTravel = null;
    viewFiltersShow.setOnClickListener(null);
    viewFiltersShow = null;
    viewSlideDown.setOnClickListener(null);
    viewSlideDown = null;
  }
}
