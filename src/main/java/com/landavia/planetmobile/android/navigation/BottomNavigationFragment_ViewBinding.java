package com.landavia.planetmobile.android.navigation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.landavia.planetmobile.android.R;

public class BottomNavigationFragment_ViewBinding implements Unbinder {
  private BottomNavigationFragment target;

  public BottomNavigationFragment_ViewBinding(BottomNavigationFragment target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    BottomNavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
  }
}
