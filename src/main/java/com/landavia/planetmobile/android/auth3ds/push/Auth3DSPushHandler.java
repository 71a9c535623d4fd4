/*
 * Turns push data bundles into 3DS notifications and cancels them. Each handler is fixed to one
 * push context at construction, and process switches on it after making sure the notification
 * channel exists. AUTH_3DS posts a notification that opens Auth3DSDetailsActivity and, when the
 * application is in the foreground, also starts that activity straight away. AUTH_3DS_CANCEL
 * removes the notification for the given acct-id. Posting and cancelling both use the acct-id as
 * tag and its hash as id, so the pair always matches; any other context makes process throw.
 */
package com.landavia.planetmobile.android.auth3ds.push;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth3ds.Auth3DSDetailsActivity;
import com.landavia.planetmobile.android.fcm.PushContext;
import com.landavia.planetmobile.android.fcm.PushProcessor;

public class Auth3DSPushHandler implements PushProcessor {

    private static final String LOG_TAG = Auth3DSPushHandler.class.getSimpleName();

    /**
     * Chooses the branch taken in process; set once and never changed.
     */
    private final PushContext pushType;

    public Auth3DSPushHandler(final PushContext pushType) {
        this.pushType = pushType;
    }

    /**
     * A bundle without acct-id has nothing to match against, so it is ignored without logging.
     */
    private void handleCancel(final Context context, final Bundle data) {
        final String acctId = data.getString("acct-id");
        if (acctId == null) {
            return;
        }
        cancelNotification(context, acctId);
    }

    /**
     * The channel id must equal the one passed to the notification builder in showNotification.
     * Below Android O channels do not exist, so the method returns early. It runs on every push,
     * and the platform treats a repeated call with the same id as an update of the existing
     * channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel2(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        final String channelName = context.getString(R.string.auth3ds_notification_channel_name);
        final NotificationChannel channel = new NotificationChannel(
                "auth3ds_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * acctId must be non-null, since hashCode is called on it. Different ids can share a hash, but
     * notify and cancel also pass the acct-id as the tag, so the tag and id pair still differ.
     */
    public static int notificationId(String acctId) {
        return acctId.hashCode();
    }

    /**
     * The context here is the application rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added before startActivity.
     */
    private void launchDetails(final Context context, final Bundle data) {
        final String acctId = data.getString("acct-id");
        final Intent launchIntent = new Intent(context, Auth3DSDetailsActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("android.intent.extra.ACCT_ID", acctId);
        context.startActivity(launchIntent);
    }

    /**
     * Cancels the notification shown for the specified acctId.
     */
    public static void cancelNotification(final Context context, final String acctId) {
        // The tag and id must equal those used in showNotification, or the cancel matches nothing.
        final int notificationId = notificationId(acctId);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        notificationManager.cancel(acctId, notificationId);
    }

    /**
     * Shows a notification with Auth3DSDetailsActivity as a landing activity.
     * A notification already shown for the same acct-id is replaced.
     *
     * @param context context of application
     * @param data    notification data
     */
    private void showNotification(final Context context, final Bundle data) {
        final String acctId = data.getString("acct-id");

        if (acctId == null) {
            Log.e(LOG_TAG, "Received 3DS notification with empty acctId");
            return;
        }

        final Intent intent = new Intent(context.getApplicationContext(), Auth3DSDetailsActivity.class);
        intent.putExtra("android.intent.extra.ACCT_ID", acctId);
        // A distinct action per acct-id keeps the pending intents of several notifications apart.
        intent.setAction(acctId);

        // addNextIntentWithParentStack puts the activity's declared parent chain in front of it,
        // so Back from the details screen returns to that parent instead of closing the task.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);

        // Every notification uses request code 0. Their pending intents stay apart only through
        // the per-acct-id action, and FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // setAutoCancel(false) keeps the notification after a tap. It goes away only through an
        // AUTH_3DS_CANCEL push or cancelNotification.
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "auth3ds_notification_channel")
                .setContentTitle(context.getString(R.string.auth3ds_notification_title))
                .setContentText(data.getString("body"))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLights(Color.GREEN, 500, 1000)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // A second push for the same acct-id reuses the tag and id, so it replaces the earlier
        // notification instead of adding one.
        notificationManager.notify(acctId, notificationId(acctId), notification.build());
    }

    @Override
    public void process(Context context, Bundle data) {
        Log.i(LOG_TAG, "Processing push context: " + pushType);
        // Runs before the switch so the channel exists before anything is posted to it on Android
        // O and later.
        createNotificationChannel2(context);
        switch (pushType) {
            case AUTH_3DS:
                showNotification(context, data);

                // The cast requires the context passed to process to be the
                // PlanetMobileApplication.
                if (((PlanetMobileApplication) context).isForeground()) {
                    launchDetails(context, data);
                }
                break;
            case AUTH_3DS_CANCEL:
                handleCancel(context, data);
                break;
            default:
                // Any other push context is a programming error here, so it fails loudly instead
                // of being dropped.
                throw new IllegalStateException("Unexpected value: " + pushType);
        }
    }
}
