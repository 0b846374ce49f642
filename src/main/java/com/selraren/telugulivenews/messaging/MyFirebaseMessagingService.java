/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived takes the notification part and the data map and passes both to
 * showNotification. That method picks the title and body and builds a tap intent to MainActivity
 * carrying the "picture" value. It optionally downloads that picture for an expanded view,
 * registers the channel on Android 8 and later, and posts the notification. numMessages is the
 * only state kept between messages.
 */
package com.selraren.telugulivenews.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.activities.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Counts the notifications posted by this service instance. It is incremented before each
     * build and shown as the notification number, so the first message shows 1.
     */
    private int numMessages = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        Log.d("FROM", remoteMessage.getFrom());

        showNotification(notification, data);
    }

    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) {

        // A message with only a data payload has no notification part; its data holds the texts.
        final String title = notification != null ? notification.getTitle() : data.get("title");
        final String body = notification != null ? notification.getBody() : data.get("body");

        Bundle b = new Bundle();

        b.putString("picture", data.get("picture"));

        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtras(b);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap carries the latest message's picture.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon6))
                .setColor(getResources().getColor(R.color.colorAccent))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setNumber(++numMessages)
                .setSmallIcon(R.drawable.app_icon6);

        // The download finishes before the notification is posted. Any IOException, including a
        // malformed picture URL, leaves a plain notification without the big picture.
        try {
            String picture = data.get("picture");
            Log.d("picture", "sendNotification: " + picture);
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                InputStream pictureStream = url.openConnection().getInputStream();
                Bitmap bigPicture = BitmapFactory.decodeStream(pictureStream);
                pictureStream.close();
                builder.setStyle(
                        new NotificationCompat.BigPictureStyle().bigPicture(
                                bigPicture).setSummaryText(body)
                );
            }
        } catch (IOException e) {

            e.printStackTrace();
        }

        NotificationManager systemService = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from Android 8 (API 26). There the builder's channel id must match a
        // created channel for the notification to appear. Creating a channel whose id already
        // exists does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("Firebase Cloud Messaging");

            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

            systemService.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        systemService.notify(0, builder.build());

    }
}
