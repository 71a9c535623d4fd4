/*
 * Declares the Dagger injector for FinancialOperationDetailsActivity; its nested abstract Builder
 * adds nothing beyond AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.cards.FinancialOperationDetailsActivity;
import dagger.android.AndroidInjector;

public interface FinancialOperationDetailsActivityComponent
    extends AndroidInjector<FinancialOperationDetailsActivity> {

  abstract class Builder extends AndroidInjector.Builder<FinancialOperationDetailsActivity> {
  }
}
