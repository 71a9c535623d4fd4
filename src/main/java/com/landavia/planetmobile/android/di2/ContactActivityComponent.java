/*
 * Declares the Dagger injector for contact.ContactActivity; its nested abstract Builder only
 * inherits AndroidInjector.Builder.
 */
package com.landavia.planetmobile.android.di2;

import com.landavia.planetmobile.android.contact.ContactActivity;
import dagger.android.AndroidInjector;

public interface ContactActivityComponent
    extends AndroidInjector<ContactActivity> {

  abstract class Builder extends AndroidInjector.Builder<ContactActivity> {
  }
}
