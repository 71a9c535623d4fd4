/*
 * Keeps the app's messages in a DAO-backed store and calls the registered listeners after each
 * change. Inserts, updates and deletes are queued with AsyncTask.execute, and listeners are told
 * right away. The constructor, getMessage and getAllMessages instead run small AsyncTasks and
 * block on get(), so they wait behind writes queued earlier on the same serial executor. Adding a
 * PRIORITY message posts a system notification keyed by the UUID hash, and marking it read cancels
 * that notification. Deleting a message also deletes its image file, which is named after the id.
 */
package com.landavia.planetmobile.android.messages;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.auth.model.StartupMode;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.database.MessageDao;
import com.landavia.planetmobile.android.database.model.MessageMapper;
import com.landavia.planetmobile.android.database.model.MessageRecord;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Class that manages all messages, provides functions to read them from the database,
 * by registering listeners informs about adding and removing new messages,
 * provides functions for deleting messages and marking as read.
 */

public class MessageManager implements PlanetMobileApplication.ComponentCleanable {

    private static final String TAG = MessageManager.class.getSimpleName();
    /**
     * The same id is used by createNotificationChannel and by the builder in showNotification. On
     * API 26+ a notification posted to an unregistered channel is not shown, so the two must
     * match.
     */
    private static final String MESSAGE_NOTIFICATION_CHANNEL_ID = "messages_notification_channel";
    /**
     * Adding the same listener twice keeps one entry, and notifyListeners calls the listeners in
     * no fixed order.
     */
    private final Set<MessageListener> listeners;
    /**
     * Read once in the constructor; cleared once it is read or the component is cleared.
     */
    private MessageItem latestMessage;
    private final MessageDao messageDao;

    /**
     * The constructor casts its application context to PlanetMobileApplication, so any other
     * application class fails there with ClassCastException.
     */
    final Context context;

    public interface MessageListener {
        void onMessagesChanged();
    }

    /**
     * Blocks the calling thread until the latest-message query finishes, because get() waits for
     * the task; if it fails, the error is logged and latestMessage stays null.
     */
    public MessageManager(Context context) {
        // store context
        this.context = context;

        // messages listeners
        listeners = new HashSet<>();

        messageDao = ((PlanetMobileApplication)context.getApplicationContext())
                .getAppComponent().getMessageDao();

        /* load startup message */
        AsyncTask<Void, Void, MessageItem> task = new LoadLatestMessageTask(messageDao);
        try {
            this.latestMessage = task.execute().get();
        }
        catch (Exception e) {
            Log.i(TAG, "Could not get startup message from database: " + e.getLocalizedMessage());
        }

        // Runs on every construction; registering an id that already exists does not reset the
        // user's settings for that channel.
        createNotificationChannel();
    }

    /**
     * Cancel all notifications.
     */
    private void cancelAllNotifications() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancelAll();
    }

    /**
     * Closes an already opened message notification.
     * @param messageId - Message id.
     */
    private void cancelNotification(UUID messageId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Uses the same UUID hashCode id as showNotification, so it removes that message's
        // notification; ids with equal hashes share one slot.
        notificationManager.cancel(messageId.hashCode());
    }

    /**
     * Tapping the notification opens MessagesActivity above its declared parents, with the UUID in
     * an extra, and dismisses the notification.
     */
    private void showNotification(MessageItem message) {
        //creating notification intent
        Intent notificationIntent = new Intent(context.getApplicationContext(), MessagesActivity.class);
        // PendingIntents are matched by action, not by extras. A per-message action keeps each
        // notification's intent separate, so FLAG_UPDATE_CURRENT cannot overwrite an earlier
        // message's extra.
        notificationIntent.setAction(message.getId().toString());
        notificationIntent.putExtra("android.intent.extra.MESSAGE_OBJECT", message.getId());

        // build pending intent
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        PendingIntent notificationPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // build and show notification
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, MESSAGE_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(message.getSender())
                .setContentText(message.getTitle())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLights(Color.GREEN, 500, 1000)
                .setAutoCancel(true)
                .setContentIntent(notificationPendingIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(message.getId().hashCode(), builder.build());
    }

    @TargetApi(26)
    private void createNotificationChannel() {
        // Below API 26 there is no channel to create, and NotificationCompat ignores the channel
        // id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            return;
        }

        //Create notification channel
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        CharSequence name = context.getString(R.string.messages_notification_channel_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(MESSAGE_NOTIFICATION_CHANNEL_ID, name, importance);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);

        // Add the channel to the notification manager
        notificationManager.createNotificationChannel(channel);
    }

    private void updateDeletedMessage(MessageItem item) {
        // Writes the whole record, so the status the caller set before queuing is what gets
        // stored.
        messageDao.update(
            MessageMapper.toRecord(item)
        );
    }

    private void removeFromDatabase(String item) {
        messageDao.deleteById(item);
    }

    private void storeMessage(MessageItem msg) {
        messageDao.insert(
           MessageMapper.toRecord(msg)
        );
    }

    private void updateReadMessage(MessageItem msg) {

        //update read message in local cache
        messageDao.update(
           MessageMapper.toRecord(msg)
        );
    }

    private void clearDatabase() {
        // Removes every row; only clearComponent queues it.
        messageDao.deleteAll();
    }

    public void removeListener(MessageListener ml) {
        listeners.remove(ml);
    }

    /**
     * Soft delete: the row stays with status DELETED, while the image file is removed right away.
     * Reads queue behind the write on AsyncTask's serial executor. An undeletable image throws
     * IllegalStateException.
     */
    protected void deleteMessage(MessageItem message) {

        // Set before queuing, so the background write stores DELETED and the caller's object shows
        // it at once.
        message.setStatus(MessageItem.MessageStatus.DELETED);

        AsyncTask.execute(
           () -> updateDeletedMessage(message)
        );

        // delete associated image
        File imageFile = MessageImages.getImageFile(
            context.getApplicationContext(),
            message.getId().toString()
        );

        if (imageFile != null) {
            // The file name matches the one saveImage writes for this id, and a missing file is
            // skipped. If a file cannot be deleted, the method throws before listeners are
            // notified, but the row update is already queued.
            MessageImages.deleteImageFile(imageFile);
        }

        // Listeners run on this thread, possibly before the background write has finished.
        notifyListeners();
    }

    /**
     * Hard delete: the row itself is removed.
     */
    protected void deleteMessageById(String messageId){
        // Unlike deleteMessage, this does not touch the status or latestMessage; only the row and
        // the image file are removed.
        AsyncTask.execute(
            () -> removeFromDatabase(messageId)
        );

        File imgFile = MessageImages.getImageFile(
            context.getApplicationContext(),
            messageId
        );

        if (imgFile != null) {
           MessageImages.deleteImageFile(imgFile);
        }

        notifyListeners();
    }

    protected void deleteMessages(Set<UUID> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        // Each id runs a full deleteMessageById, so listeners are notified once per id: three ids
        // give three onMessagesChanged calls.
        for (UUID msg : messages) {
           deleteMessageById(msg.toString());
        }
    }

    public void addListener(MessageListener ml) {
        listeners.add(ml);
    }

    public List<String> getMessageIds() {
        // Queries on the caller's thread rather than through a task; startSync, which refuses the
        // main thread, calls it.
        return messageDao.getIds();
    }

    public MessageItem getMessage(String id) {

        // An unknown id makes the task return null. Any failure, including interruption, is logged
        // and also gives null, so callers cannot tell the two cases apart.
        AsyncTask<Void, Void, MessageItem> task = new LoadMessageTask(id, messageDao);
        MessageItem result = null;

        try {
            result = task.execute().get();
        }
        catch (Exception e) {
            Log.i(TAG, "Could not get message from database: " + e.getLocalizedMessage());
        }

        return result;
    }

    public List<MessageItem> getAllMessages() {

        AsyncTask<Void, Void, List<MessageItem>> task =
                new LoadAllMessagesTask(messageDao);

        List<MessageItem> result = null;
        try {
            // The result is null if the DAO returns null or the load fails; otherwise records are
            // mapped in the order the DAO returns them.
            result = task.execute().get();
        }
        catch (Exception e) {
            Log.i(TAG, "Could not get message from database: " + e.getLocalizedMessage());
        }

        return result;
    }

    /**
     * Returns the most recent message of all messages.
     * @return MessageItem - A message.
     */
    public MessageItem getLatestMessage() {
        // Only the constructor sets this, and addMessage never replaces it, so a message added
        // later is not returned here.
        return this.latestMessage;
    }

    /**
     * Add a new message.
     * @param message - message to add.
     */
    public void addMessage(MessageItem message) {

        // save message in background
        AsyncTask.execute(
           () -> storeMessage(message)
        );

        // show notification on priority messages
        if (message.getType() == StartupMode.PRIORITY) {
            // Only PRIORITY messages get a notification; every type is stored and reported to
            // listeners.
            showNotification(message);
        }

        // notify listeners
        notifyListeners();
    }

    protected void markMessageRead(MessageItem message) {
        // update message status in background
        message.setStatus(MessageItem.MessageStatus.READ);
        // equals compares ids only, so a separately loaded copy of the latest message also clears
        // it; a null latestMessage never matches.
        if (message.equals(latestMessage)) {
            latestMessage = null;
        }
        // The notification is cancelled and listeners are called without waiting for this write.
        AsyncTask.execute(
            () -> updateReadMessage(message)
        );

        // close notification
        cancelNotification(message.getId());

        // notify listeners
        notifyListeners();
    }

    void notifyListeners(){
        // notify public listeners
        for (MessageManager.MessageListener ml : listeners) {
           try {
                 // A listener that throws is logged, and the remaining listeners are still called.
                 ml.onMessagesChanged();
           }
           catch (Exception e) {
                 Log.w(TAG, "Failed to notify on messages listener", e);
           }
        }
    }

    @Override
    public void clearComponent() {
        // Rows are deleted in the background, while images and notifications go at once, and
        // listeners are not told. File.delete removes the image directory only when it is empty,
        // and the result is ignored.
        AsyncTask.execute(
           this::clearDatabase
        );

        /* delete images */
        MessageImages.deleteImageDirectory(context);
        // Cancels every notification the app has posted, not only the message notifications.
        cancelAllNotifications();
        latestMessage = null;
    }

    /**
     * getAllMessages reads the result through get(), which is why onPostExecute does nothing.
     */
    private static class LoadAllMessagesTask extends AsyncTask<Void, Void, List<MessageItem>> {

        private final MessageDao messageDao;

        public LoadAllMessagesTask(MessageDao messageDao) {
            this.messageDao = messageDao;
        }

        @Override
        protected List<MessageItem> doInBackground(Void... v) {
            List<MessageRecord> list = messageDao.getAll();
            // A null list from the DAO stays null instead of becoming an empty list.
            return list == null ? null : MessageMapper.toMessages(list);
        }

        @Override
        protected void onPostExecute(List<MessageItem> items) { }
    }

    private static class LoadMessageTask extends AsyncTask<Void, Void, MessageItem> {

        private final String messageId;
        private final MessageDao messageDao;

        public LoadMessageTask(String messageId, MessageDao messageDao) {
            this.messageId = messageId;
            this.messageDao = messageDao;
        }

        @Override
        protected MessageItem doInBackground(Void... v) {
            MessageRecord message = messageDao.getById(messageId);
            return message == null ? null : MessageMapper.toMessage(message);
        }

        @Override
        protected void onPostExecute(MessageItem messageItem) { }
    }

    /**
     * Only the constructor uses it; MessageDao.getLatest decides which row counts as the latest.
     */
    private static class LoadLatestMessageTask extends AsyncTask<Void, Void, MessageItem> {

        private final MessageDao messageDao;

        public LoadLatestMessageTask(MessageDao messageDao) {
            this.messageDao = messageDao;
        }

        @Override
        protected MessageItem doInBackground(Void... v) {
            MessageRecord message = messageDao.getLatest();
            return message == null ? null : MessageMapper.toMessage(message);
        }

        @Override
        protected void onPostExecute(MessageItem messageItem) { }
    }
}
