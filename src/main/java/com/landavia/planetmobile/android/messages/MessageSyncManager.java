package com.landavia.planetmobile.android.messages;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import app.auth.model.Message;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.database.model.MessageMapper;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manager of messages synchronization with server.
 */
public class MessageSyncManager implements PlanetMobileApplication.ForegroundListener {

    /**
     * Log tag used for every log line of this class.
     */
    private static final String TAG = MessageSyncManager.class.getSimpleName();
    private final PlanetMobileApplication application;
    private final PlanetApi messageApi;
    private final MessageManager repository;

    /**
     * Copy-on-write; notifyListeners takes and removes the callbacks of the run that ends.
     */
    private final Set<SyncCallback> listeners;
    /**
     * Set only inside startSync; while true, another startSync just queues its callback and
     * returns.
     */
    private boolean syncing;
    /**
     * Counts message fetches still outstanding in the current run; a new instance is made for each
     * run.
     */
    private AtomicInteger pendingCount;

    public MessageSyncManager(Context context) {
        application = (PlanetMobileApplication)context;
        messageApi = application.getAppComponent().getPlanetApi();
        repository = application.getAppComponent().getMessages();
        listeners = new CopyOnWriteArraySet<>();
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The header image is written as a file named by the message id before the message is stored,
     * so readers find it through MessageImages.getImageFile.
     */
    private void onMessageFetched(Message m) {
        MessageItem msg = new MessageItem(m, MessageItem.MessageStatus.NEW);
        MessageImages.saveImage(
                application, msg.getId().toString(), m.getHeaderImage()
        );
        onFetchFinished(msg);
    }

    /**
     * A failed fetch still counts down, so the run ends even when some messages cannot be loaded.
     */
    private void onMessageError(UUID id, ApiError error) {
        Log.e(TAG, String.format("Failed to load message [id: %s]: %s", id, error.toString()));
        onFetchFinished(null);
    }

    /**
     * Ids stored locally but gone from the server are deleted, and server ids not stored locally
     * are fetched. Example: old {A, B}, new [B, C] deletes {A} and fetches {C}.
     */
    private void onIdsReceived(List<UUID> oldIds, List<UUID> newIds) {

        HashSet<UUID> oldSet = new HashSet<>(oldIds);

        /* get messages to remove */
        Set<UUID> toDelete = difference(oldSet, newIds);

        /* messages to fetch */
        Set<UUID> toFetch = difference(newIds, oldSet);

        /* remove deleted messages */
        repository.deleteMessages(toDelete);

        // With nothing to fetch, no fetch callback will ever end the run, so it is ended here.
        if (toFetch.size() == 0) {
            notifyListeners();
        }
        else {
            /* reset pending requests counter */
            pendingCount = new AtomicInteger(toFetch.size());

            /* fetch new messages */
            for (UUID id : toFetch) {
                // The counter already holds the full count, so a callback arriving before the loop
                // ends still counts down correctly.
                fetchMessage(id);
            }
        }
    }

    private void onIdsError(ApiError error) {
        Log.e(TAG, "Failed to load messages ids: " + error.getMessage());
        notifyListeners();
    }

    private void syncInBackground() {
        sync();
    }

    private void fetchMessage(UUID id) {
        final AtomicInteger counter = pendingCount;
        messageApi.getMessage(
                id,
                m -> { if (counter == pendingCount) onMessageFetched(m); },
                error -> { if (counter == pendingCount) onMessageError(id, error); }
        );
    }

    /**
     * Called exactly once per requested id, with null on failure; the run ends when the counter
     * reaches zero.
     */
    private void onFetchFinished(MessageItem msg) {
        /* save message */
        if (msg != null) {
            repository.addMessage(msg);
        }

        /* if all messages fetched -> notify listeners */
        if (pendingCount.decrementAndGet() <= 0) {
            notifyListeners();
        }
    }

    /**
     * Ends the run. Callbacks are one-shot: each is called once, then dropped. The flag is cleared
     * and the callbacks are taken under the lock that startSync holds, so a callback added by a
     * new run is not told that this one ended; they are called outside it.
     */
    private void notifyListeners() {
        final Set<SyncCallback> done;
        synchronized (this) {
            syncing = false;
            done = new HashSet<>(listeners);
            listeners.removeAll(done);
        }
        /* send notification to listeners */
        for (SyncCallback l : done) {
            l.onSyncFinished();
        }
    }

    /**
     * Returns the members of set that are absent from origin, in the iteration order of set, with
     * duplicates collapsed.
     */
    private Set<UUID> difference(Collection<UUID> set, Collection<UUID> origin) {
        Set<UUID> diff = new LinkedHashSet<>();

        for (UUID id : set)
            if (!origin.contains(id))
                diff.add(id);

        return diff;
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            // Runs off the main thread because startSync throws on the main thread.
            AsyncTask.execute(this::syncInBackground);
        }
        else {
            // Clearing the flag lets the next foreground start a fresh run even if the previous
            // one never finished.
            this.syncing = false;
        }
    }

    void sync() {
        startSync(null);
    }

    /**
     * Must not run on the main thread. The callback is registered even when a run is already
     * active, so it fires when that run ends.
     */
    synchronized void startSync(SyncCallback cb) {

        /* don't block UI thread */
        if (isMainThread()) {
            throw new IllegalThreadStateException("Can not be executed in UI thread");
        }

        /* add to listeners */
        if (cb != null)
            this.listeners.add(cb);

        /* already syncing? */
        if (syncing)
            return;

        /* mark as syncing */
        syncing = true;

        /* reset pending requests counter */
        pendingCount = new AtomicInteger(0);

        /* get old list of ids */
        final List<UUID> oldIds = MessageMapper.toUuids(
                repository.getMessageIds()
        );

        /* fetch current list of ids */
        messageApi.getMessages(
                list -> onIdsReceived(oldIds, list),
                this::onIdsError
        );
    }

    /**
     * Fired once, then removed from the listener set.
     */
    interface SyncCallback {
        void onSyncFinished();
    }
}
