/*
 * Feeds RemoteMessage objects straight into the messaging service's onMessageReceived and inspects
 * the notification it posts, through Robolectric's NotificationManager shadow. It also triggers
 * the instance-ID service's token refresh and reads its log. Messages are built from bundles in
 * the key layout the push library parses, so both notification-part and data-only payloads can be
 * tried. createService gives each test a fresh service, and posted() is the shared check that
 * exactly one notification exists on the app's channel.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.selraren.telugulivenews.activities.MainActivity;
import com.selraren.telugulivenews.messaging.MyFirebaseInstanceIDService;
import com.selraren.telugulivenews.messaging.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** A push message posts a notification; a refreshed token is read and logged. */
public class MessagingTest extends AppTest {
    private MyFirebaseMessagingService service;

    @Before
    public void createService() {
        // setupService creates the service and runs its onCreate before the test uses it.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** A message as the push service delivers it: a notification part and a "picture" data entry. */
    private static RemoteMessage message(String title, String body, String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/news");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("picture", picture);
        return new RemoteMessage(bundle);
    }

    private static Notification posted() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must exist at every check, so a later message has to replace
        // the earlier one rather than add to it, and the app's channel must have been created.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertNotNull(manager.getNotificationChannel(app().getString(R.string.notification_channel_id)));
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void aMessagePostsOneNotificationThatOpensMainWithThePicture() {
        service.onMessageReceived(message("T", "B", ""));
        Notification notification = posted();
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app().getString(R.string.notification_channel_id), notification.getChannelId());
        // Auto-cancel means the notification is removed when tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // With an empty picture no style is applied, so no template is recorded.
        assertNull(notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // The intent saved in the content PendingIntent shows where a tap leads: MainActivity,
        // carrying the picture value unchanged.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("", open.getStringExtra("picture"));

        service.onMessageReceived(message("T2", "B2", ""));
        // The second message replaces the first, and its number field counts the messages so far:
        // 2.
        assertEquals(2, posted().number);
        assertEquals("T2", posted().extras.getString(Notification.EXTRA_TITLE));

        // A bundle with no notification part, so the title and body come only from the data keys
        // "title" and "body".
        Bundle dataOnly = new Bundle();
        dataOnly.putString("from", "/topics/news");
        dataOnly.putString("title", "T3");
        dataOnly.putString("body", "B3");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals("T3", posted().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B3", posted().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPictureThatLoadsGetsTheBigPictureStyleAndOneThatFailsDoesNot() throws Exception {
        try (MockWebServer images = new MockWebServer()) {
            // The mock server serves the app's own PNG, so the downloaded picture is a real,
            // decodable image.
            images.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/app_icon6.png")))));
            images.start();
            service.onMessageReceived(message("T", "B", images.url("/news.png").toString()));
            // posted() is read right after onMessageReceived returns, with no waiting, so the
            // picture is fetched before the notification is posted; a loaded image gives the big
            // picture style.
            assertEquals(Notification.BigPictureStyle.class.getName(), posted().extras.getString(Notification.EXTRA_TEMPLATE));
            // The address is taken before shutdown, so it points at a port where nothing listens
            // any more.
            String unreachable = images.url("/gone.png").toString();
            images.shutdown();
            service.onMessageReceived(message("T", "B", unreachable));
            // A failed download still posts the notification, only without a style.
            assertNull(posted().extras.getString(Notification.EXTRA_TEMPLATE));
        }
    }

    @Test
    public void aRefreshedTokenIsReadAndLogged() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // Under Robolectric no token is available, so the logged value is null.
        assertEquals("Refreshed token: null", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
