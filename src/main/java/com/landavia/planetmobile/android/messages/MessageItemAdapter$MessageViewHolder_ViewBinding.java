/*
 * Fills a list row holder's image, date and title fields from the row view by id, and nulls them
 * on unbind. A missing view or a view of the wrong type makes binding throw.
 */
package com.landavia.planetmobile.android.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class MessageItemAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageItemAdapter.MessageViewHolder target;

  public MessageItemAdapter$MessageViewHolder_ViewBinding(MessageItemAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    target.ivMessageImage = Utils.findRequiredViewAsType(source, R.id.iv_message_image, "field 'ivMessageImage'", ImageView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageItemAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind throw IllegalStateException
    // instead of touching the holder again.
    this.target = null;

    target.ivMessageImage = null;
    target.tvMessageDate = null;
    target.tvMessageTitle = null;
  }
}
