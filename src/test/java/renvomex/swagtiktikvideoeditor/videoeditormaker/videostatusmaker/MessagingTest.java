/*
 * Runs Tik_SWMyFirebaseMessagingService under Robolectric, calls onMessageReceived directly with
 * two data-only messages, and reads back what Robolectric's NotificationManager shadow recorded.
 * The first message carries a title and a custom value. It must give one notification on channel
 * my_channel_01 whose title is the fixed app name and whose text is the message title, and a tap
 * on it must start SwSplash_Activity with the custom value as mOrder. The second message has no
 * title and must add a second notification with no text, not replace the first.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Tik_SWMyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Test
    public void pushMessagePostsANotificationThatOpensTheSplash() throws InterruptedException {
        // create() runs the service's onCreate, so the service is set up as the system would set
        // it up before a message arrives.
        Tik_SWMyFirebaseMessagingService service = Robolectric.buildService(Tik_SWMyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "New statuses are here");
        data.putString("custom", "order-7");
        // The message is built straight from the bundle, so title and custom reach the service as
        // data entries.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("my_channel_01", notification.getChannelId());
        assertEquals("Video Status Maker", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New statuses are here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the Intent the PendingIntent was made from, which is what tapping
        // the notification would launch.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SwSplash_Activity.class.getName(), opens.getComponent().getClassName());
        assertEquals("order-7", opens.getStringExtra("mOrder"));

        // The notification id is the clock's milliseconds: the second message comes later.
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        Bundle untitled = new Bundle();
        untitled.putString("custom", "order-8");
        service.onMessageReceived(new RemoteMessage(untitled));
        posted = shadowOf(manager).getAllNotifications();
        // Two entries prove the ids differed; a second notify with the same id would replace the
        // first and leave the count at 1.
        assertEquals(2, posted.size());
        for (Notification n : posted) {
            // Identity comparison picks out the second notification; it has no EXTRA_TEXT because
            // its bundle had no title.
            if (n != notification) {
                assertNull(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }
}
