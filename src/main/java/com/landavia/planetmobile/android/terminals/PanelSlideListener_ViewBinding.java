/*
 * Binds and unbinds the two filter buttons of a PanelSlideListener. The constructor looks both
 * buttons up by id in the source view and casts them. unbind sets them back to null so the
 * listener no longer holds the views.
 */
package com.landavia.planetmobile.android.terminals;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.theme.CustomFloatingActionButton;

public class PanelSlideListener_ViewBinding implements Unbinder {
  private PanelSlideListener target;

  public PanelSlideListener_ViewBinding(PanelSlideListener target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, makes the lookup throw with the field name in the
    // message.
    target.showFilters = Utils.findRequiredViewAsType(source, R.id.btn_filters_show, "field 'showFilters'", FloatingActionButton.class);
    target.hideFilters = Utils.findRequiredViewAsType(source, R.id.btn_slide_down, "field 'hideFilters'", CustomFloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PanelSlideListener target = this.target;
    // Because target is cleared on the first call, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showFilters = null;
    target.hideFilters = null;
  }
}
