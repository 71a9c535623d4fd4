/*
 * Declares the Dagger injector for recovery.ContactFragment; its nested abstract Builder only
 * inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.recovery.ContactFragment;
import dagger.android.AndroidInjector;

public interface ContactFragmentComponent
    extends AndroidInjector<ContactFragment> {

  abstract class Builder extends AndroidInjector.Builder<ContactFragment> {
  }
}
