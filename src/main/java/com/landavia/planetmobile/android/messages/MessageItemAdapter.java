/*
 * RecyclerView adapter for the message list. Each row shows a thumbnail, a relative date and a
 * title, and reports taps to one optional listener. Rows are inflated from message_item, and their
 * holder binds its views when it is constructed. The adapter copies the given collection into its
 * own list, so later changes to the caller's collection are not seen; MessagesFragment builds a
 * new adapter whenever the messages change.
 */
package com.landavia.planetmobile.android.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.util.Formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageItemAdapter extends RecyclerView.Adapter<MessageItemAdapter.MessageViewHolder> {

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_message_image)
        ImageView ivMessageImage;

        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;

        @BindView(R.id.tv_message_date)
        TextView tvMessageDate;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all three view fields before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    protected final Context context;
    protected List<MessageItem> items;
    private OnItemClickListener listener;

    public MessageItemAdapter(Context context, Collection<MessageItem> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    private void onItemClicked(MessageItem item, View view) {
        // Taps are dropped while no listener is set.
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position) {
        final MessageItem message = items.get(position);
        // Both branches set background and alpha because holders are reused; without the else, a
        // row recycled from a read message would stay dimmed when showing an unread one.
        if (message.getStatus() == MessageItem.MessageStatus.READ) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.message_read_background));
            holder.itemView.setAlpha(0.5f);
        } else {
            holder.itemView.setBackground(null);
            holder.itemView.setAlpha(1f);
        }

        // Decodes the image stored for this message id at the row's dimension resources converted
        // to pixels; when that returns null, the bundled placeholder is decoded instead.
        Bitmap img = MessageImages.decodeScaledBitmap(context,
                MessageImages.getImageFile(context, message.getId().toString()),
                (int)context.getResources().getDimension(R.dimen.message_image_width),
                (int)context.getResources().getDimension(R.dimen.message_image_height));
        if (img == null)
            img = BitmapFactory.decodeResource(context.getResources(), R.drawable.message_placeholder);

        holder.ivMessageImage.setImageBitmap(img);
        holder.tvMessageDate.setText(Formatter.formatRelativeDate(context, message.getDate()));
        holder.tvMessageTitle.setText(message.getTitle());

        // The click listener is replaced on every bind, so a recycled holder opens the message it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(message, view));
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_item, parent, false);
        return new MessageViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(MessageItem item);
    }
}
