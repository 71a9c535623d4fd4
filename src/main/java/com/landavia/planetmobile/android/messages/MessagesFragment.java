package com.landavia.planetmobile.android.messages;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.AuthGateFragmentActivity;
import com.landavia.planetmobile.android.activity.InjectableFragment;

import java.util.Collection;

/**
 * Shows stored messages at once, then refreshes them through MessageSyncManager. It redraws
 * whenever the repository reports a change.
 */
public class MessagesFragment extends InjectableFragment implements MessageManager.MessageListener, MessageSyncManager.SyncCallback {

    protected MessageItemAdapter adapter;

    MessageManager repository;

    MessageSyncManager loader;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * An empty collection shows the no-messages text and hides the list. Otherwise a new adapter
     * is built from the collection on every call.
     */
    private void showMessages(View view, Collection<MessageItem> messages) {
        TextView noMessagesPlaceholder = (TextView)o().findViewById(R.id.tv_no_messages);
        RecyclerView listView = (RecyclerView)o().findViewById(R.id.recycler_view_messages_list);
        if (messages.isEmpty()) {
            noMessagesPlaceholder.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            if (noMessagesPlaceholder != null)
                noMessagesPlaceholder.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_messages_list);
            adapter = new MessageItemAdapter(v(), messages);
            adapter.setOnItemClickListener(item -> openMessage(item));
            recyclerView.setLayoutManager(new LinearLayoutManager(o()));
            recyclerView.setAdapter(adapter);
        }
    }

    private void openMessage(MessageItem item) {
        ((MessagesActivity)o()).showMessageDetails(item.getId());
    }

    private void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void onSettingsClicked(View v) {
        ((MessagesActivity)o()).openSettings();
    }

    private void onContactClicked(View v) {
        ((AuthGateFragmentActivity)o()).openContactScreen();
    }

    private void fetchMessages() {
        loader.startSync(this);
    }

    /**
     * Sync starts off the main thread; the progress bar stays visible until onSyncFinished hides
     * it.
     */
    private void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        AsyncTask.execute(() -> fetchMessages());
    }

    @Override
    public void A0() {
        // The listener is added in F0 and removed here; keep the two calls paired.
        repository.removeListener(this);
        super.A0();
    }

    protected boolean canShowMessages() {
        return V() && !W() && !a0();
    }

    @Override
    public void F0() {
        repository.addListener(this);
        super.F0();
    }

    @Override
    public void onSyncFinished() {
        Activity activity = o();
        // Views are updated only when canShowMessages holds; otherwise the finished sync is
        // ignored.
        if (canShowMessages()) {
            // Posted to the UI thread because the sync was started on a background thread.
            activity.runOnUiThread(() -> hideProgress());
            showMessages(R(), repository.getAllMessages());
        }
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);
        // Stored messages are shown before the sync starts, so the list is not blank while
        // loading.
        showMessages(R(), repository.getAllMessages());
        startLoading();
    }

    @Override
    public void onMessagesChanged() {
        showMessages(R(), repository.getAllMessages());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages_fragment, container, false);

        ((MessagesActivity)o()).getActionMenu()
                .setLeftButtonIcon(I().getDrawable(R.drawable.ic_appbar_settings))
                .setLeftButtonClickListener(v -> onSettingsClicked(v))
                .showLeftButton()
                .setRightButtonIcon(I().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(v -> onContactClicked(v))
                .showRightButton();

        return view;
    }
}
