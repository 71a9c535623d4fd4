/*
 * Binds the fragment's progressBar field to the progress_bar view and clears it on unbind. A
 * missing view, or one that is not a ProgressBar, makes binding throw, and a second unbind throws
 * IllegalStateException.
 */
package com.landavia.planetmobile.android.messages;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
