/*
 * Turns a push message's data into a high-priority notification that opens MoPubOfferActivity, and
 * removes that notification by its fixed id. handleRemoteMessage passes the message's data map to
 * showOffer. showOffer creates the channel on API 26 and later, builds one PendingIntent for both
 * the tap and the full-screen intent, and posts under NOTIFICATION_ID. cancelNotification cancels
 * the same id. Because the id never changes, a new offer replaces any offer notification still
 * showing instead of adding a second one.
 */
package app.ads.install;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import pdf.scanner.reader.MoPubOfferActivity;
import yoga.face.fitness.R;

/**
 * Shows the ad offer that a push message announces: a notification whose tap (or full-screen
 * intent) opens the offer screen, which cancels the notification once it is up.
 */
public final class OfferNotifier {
    /**
     * Used both to create the channel and to build the notification, so the two must stay equal;
     * on API 26 and later, a notification posted to a channel that does not exist is not shown.
     */
    static final String CHANNEL_ID = "offers";
    /**
     * Shared by notify and cancel, so cancelNotification removes whichever offer was posted last.
     */
    static final int NOTIFICATION_ID = 7001;

    private final Context context;

    public OfferNotifier(Context context) {
        this.context = context;
    }

    public void handleRemoteMessage(RemoteMessage remoteMessage) {
        showOffer(remoteMessage.getData());
    }

    /**
     * Posts the offer notification with the message's "title" and "body"; without a title it shows
     * the app's name.
     */
    public void showOffer(Map<String, String> data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel that already exists
        // keeps the importance the user set, so calling this on every offer does not reset it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.offer_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, MoPubOfferActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every offer reuse one PendingIntent,
        // updated in place. FLAG_IMMUTABLE is required for PendingIntents from API 31.
        PendingIntent offer = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A missing "body" key gives null content text, and the notification then shows only its
        // title.
        String title = data.get("title");
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title != null ? title : context.getString(R.string.app_name))
                .setContentText(data.get("body"))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(offer)
                .setFullScreenIntent(offer, true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
