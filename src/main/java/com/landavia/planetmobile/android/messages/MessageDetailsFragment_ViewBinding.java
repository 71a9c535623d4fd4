/*
 * Looks up the four views of the details layout by id and stores them in the fragment's fields;
 * unbind clears them again. Each lookup is required, so a missing view or one of the wrong type
 * makes construction throw.
 */
package com.landavia.planetmobile.android.messages;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class MessageDetailsFragment_ViewBinding implements Unbinder {
  private MessageDetailsFragment target;

  public MessageDetailsFragment_ViewBinding(MessageDetailsFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_message_image, "field 'ivImage'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvTitle'", TextView.class);
    target.wvBody = Utils.findRequiredViewAsType(source, R.id.wv_message_body, "field 'wvBody'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail fast with IllegalStateException instead
    // of clearing the fields again.
    this.target = null;

    target.ivImage = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.wvBody = null;
  }
}
