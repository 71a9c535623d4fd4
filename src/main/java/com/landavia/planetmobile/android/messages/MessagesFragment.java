/*
 * Shows the stored messages, starts a background sync when created, and redraws when the
 * repository or the sync reports a change. onActivityCreated shows what the repository already
 * holds, shows the progress bar and calls startSync on an AsyncTask thread; onSyncFinished hides
 * the bar and redraws. The fragment is a repository listener only while resumed, and every redraw
 * builds a new adapter from getAllMessages. The host must be a MessagesActivity.
 */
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

public class MessagesFragment extends InjectableFragment implements MessageManager.MessageListener, MessageSyncManager.SyncCallback {

    protected MessageItemAdapter adapter;

    MessageManager repository;

    MessageSyncManager loader;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * The placeholder and list are found through the activity, but the RecyclerView that gets the
     * adapter is found in the passed view. An empty collection shows the placeholder and hides the
     * list; otherwise a new adapter and layout manager are installed.
     */
    private void showMessages(View view, Collection<MessageItem> messages) {
        TextView noMessagesPlaceholder = (TextView)getActivity().findViewById(R.id.tv_no_messages);
        RecyclerView listView = (RecyclerView)getActivity().findViewById(R.id.recycler_view_messages_list);
        if (messages.isEmpty()) {
            noMessagesPlaceholder.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            if (noMessagesPlaceholder != null)
                noMessagesPlaceholder.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_messages_list);
            adapter = new MessageItemAdapter(getContext(), messages);
            adapter.setOnItemClickListener(item -> openMessage(item));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    private void openMessage(MessageItem item) {
        ((MessagesActivity)getActivity()).showMessageDetails(item.getId());
    }

    private void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void onSettingsClicked(View v) {
        ((MessagesActivity)getActivity()).openSettings();
    }

    private void onContactClicked(View v) {
        ((AuthGateFragmentActivity)getActivity()).openContactScreen();
    }

    private void fetchMessages() {
        // Passes this fragment as the callback, so the sync reports back through onSyncFinished.
        loader.startSync(this);
    }

    private void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // startSync is called from a background thread, which is why onSyncFinished posts
        // hideProgress to the UI thread.
        AsyncTask.execute(() -> fetchMessages());
    }

    @Override
    public void onPause() {
        // The listener is added in onResume and removed here; keep the two calls paired.
        repository.removeListener(this);
        super.onPause();
    }

    protected boolean canShowMessages() {
        // Guards callbacks that arrive after the fragment has been detached or is being removed,
        // when its views and activity may no longer be usable.
        return isAdded() && !isDetached() && !isRemoving();
    }

    @Override
    public void onResume() {
        repository.addListener(this);
        super.onResume();
    }

    @Override
    public void onSyncFinished() {
        Activity activity = getActivity();
        if (canShowMessages()) {
            // The activity is read before the check, but it is used only once canShowMessages
            // confirms the fragment is added.
            activity.runOnUiThread(() -> hideProgress());
            showMessages(getView(), repository.getAllMessages());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows stored messages at once, before the sync that startLoading begins.
        showMessages(getView(), repository.getAllMessages());
        startLoading();
    }

    @Override
    public void onMessagesChanged() {
        // The repository calls this only while this fragment is registered, between onResume and
        // onPause.
        showMessages(getView(), repository.getAllMessages());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resets the host's action menu to settings and contact, undoing the back and remove
        // buttons set by the details screen.
        View view = inflater.inflate(R.layout.messages_fragment, container, false);

        ((MessagesActivity)getActivity()).getActionMenu()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_settings))
                .setLeftButtonClickListener(v -> onSettingsClicked(v))
                .showLeftButton()
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(v -> onContactClicked(v))
                .showRightButton();

        return view;
    }
}
