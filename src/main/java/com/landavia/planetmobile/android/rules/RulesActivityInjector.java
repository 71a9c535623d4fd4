/*
 * Assigns the repository directly to the activity's package-private field, with no null check.
 */
package com.landavia.planetmobile.android.rules;

import com.landavia.planetmobile.android.rules2.RulesRepository;

/**
 * Injects the presenter into a RulesActivity.
 */
public final class RulesActivityInjector {
  public static void injectPresenter(RulesActivity target, RulesRepository presenter) {
    target.presenter = presenter;
  }
}
