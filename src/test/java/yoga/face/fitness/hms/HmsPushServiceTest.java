/*
 * Builds HmsPushService through Robolectric and calls its callbacks directly. A null message must
 * post nothing, a message whose data holds a title must post exactly one notification with that
 * title, and a new token must land in the "push" shared preferences.
 */
package yoga.face.fitness.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.huawei.hms.push.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Huawei push service, which reaches the app's push handler through the PushComponent entry point. */
@RunWith(RobolectricTestRunner.class)
public class HmsPushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messagePostsTheOfferAndTokenIsStored() {
        // create() runs the service's onCreate, where its handler is obtained.
        HmsPushService service = Robolectric.buildService(HmsPushService.class).create().get();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // A message without one drops out before the handler.
        service.onMessageReceived(null);
        // The notification list is checked right after the null call, so any notification in it
        // could only have come from that call.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        Bundle data = new Bundle();
        // Only the "title" key is set, so the test covers a message with no other data.
        data.putString("title", "A new face workout");
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("A new face workout", posted.get(0).extras.getString(Notification.EXTRA_TITLE));

        service.onNewToken("hms-token");
        // The mode 0 passed here is Context.MODE_PRIVATE.
        assertEquals("hms-token", app.getSharedPreferences("push", 0).getString("token", null));
    }
}
