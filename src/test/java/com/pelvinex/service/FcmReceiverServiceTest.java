/*
 * Builds the real service through Robolectric and calls it directly. A message carrying the
 * uninstall-tracking key posts nothing, while an ordinary one posts one notification whose title
 * and text come from the message and whose tap opens MoPubOfferActivity. A new token is written as
 * the analytics user id.
 */
package com.pelvinex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pdf.scanner.reader.MoPubOfferActivity;

/** The app's Firebase messaging service, injected by the app's service component. */
@RunWith(RobolectricTestRunner.class)
public class FcmReceiverServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Arguments alternate key and value, all put as strings; an odd count makes keyValues[i + 1]
     * overrun the array.
     */
    private static RemoteMessage message(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    @Test
    public void messagePostsTheOfferAndTokenBecomesTheAnalyticsUser() {
        // create() runs onCreate, so the service is set up before any call below.
        FcmReceiverService service = Robolectric.buildService(FcmReceiverService.class).create().get();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // An uninstall-tracking ping stops in the service.
        service.onMessageReceived(message("af-uinstall-tracking", "1", "title", "Ping"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        service.onMessageReceived(message("title", "Your daily offer", "body", "Open it", "google.sent_time", "1"));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your daily offer", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Open it", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent is read through the PendingIntent shadow to check that it names
        // MoPubOfferActivity.
        assertEquals(MoPubOfferActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        service.onNewToken("token-1");
        // Mode 0 is MODE_PRIVATE; the token must land under this key of the analytics preferences
        // file.
        assertEquals("token-1", app.getSharedPreferences("analytics", 0).getString(":analytics:user:id", null));
    }
}
