/*
 * Receives Firebase Cloud Messaging callbacks and turns each delivered message into a system
 * notification; tapping it opens SwSplash_Activity in a new task. The message's custom and title
 * data entries become an intent extra and the notification text. On Android O and later it
 * registers a channel before posting. Each notification gets an id taken from the current time, so
 * consecutive messages stack rather than replace each other.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.R;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.SwSplash_Activity;

/**
 * Notification service for gcm/fcm
 */

public class Tik_SWMyFirebaseMessagingService extends FirebaseMessagingService {

    private MediaPlayer player;

    private int notificationId;

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    /**
     * This method is triggered when message was received by FCM.
     * Message could be a simple notification, data containing their values and may contain and notification at the same time.
     *
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Runs for data messages and for any message arriving while the app is in the foreground.
        // Notification-only messages received in the background are shown by the system without
        // this call.
        sendNotification(remoteMessage);

    }

    private void sendRegistrationToServer(String token) {
        // TODO: Implement this method to send token to your app server.

    }

    public void sendNotification(RemoteMessage remoteMessage) {

        if (remoteMessage.getData() != null) {

            Intent splashIntent = new Intent(this, SwSplash_Activity.class);
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
            // drops any existing task so the splash screen starts over.
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            splashIntent.putExtra("isOrderArrived", true);
            // Map.get returns null for a missing key, so mOrder carries null when there is no
            // custom entry; the same applies to the title text.
            splashIntent.putExtra("mOrder", remoteMessage.getData().get("custom"));

            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the same request code and
            // replaces its extras with these.
            PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId + 1, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                            getResources(), R.drawable.ic_launcher), 128, 128, false))
                    .setContentTitle(getString(R.string.app_name)).setContentText(remoteMessage.getData().get("title"))
                    .setContentIntent(contentIntent);
            notificationBuilder.setAutoCancel(true);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("my_channel_01");

                NotificationChannel mChannel = new NotificationChannel("my_channel_01", "My New Channel", NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setDescription("Channel description");

                // Creating a channel whose id already exists adds no second channel, so repeating
                // this for every message is harmless.
                notificationManager.createNotificationChannel(mChannel);
            }
            // The cast keeps only the low 32 bits of the millisecond clock, so an id can be
            // negative. Two messages handled within the same millisecond share an id, and the
            // later one replaces the earlier.
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        }
    }
}
