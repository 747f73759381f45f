/*
 * Checks for each listed broadcast action that the manifest declares exactly the expected receiver
 * in this package, that the application has exactly one receiver of that class registered for it,
 * and that delivering the broadcast runs without throwing.
 */
package yoga.face.fitness.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receivers of the system broadcasts, as the manifest declares them (their bodies are empty). */
@RunWith(RobolectricTestRunner.class)
public class SystemBroadcastReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void assertReaches(String action, Class<? extends BroadcastReceiver> receiver) {
        Intent intent = new Intent(action);
        List<String> declared = new ArrayList<>();
        // The query uses a copy limited to this package, so receivers from other packages are not
        // counted and the intent sent below stays implicit.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(new Intent(intent).setPackage(app.getPackageName()), 0)) {
            declared.add(info.activityInfo.name);
        }
        // List.of requires exactly one declared match, so a second receiver for the same action in
        // this package fails the check.
        assertEquals(List.of(receiver.getName()), declared);
        List<BroadcastReceiver> registered = shadowOf(app).getReceiversForIntent(intent);
        assertEquals(1, registered.size());
        assertEquals(receiver, registered.get(0).getClass());
        app.sendBroadcast(intent);
        // Idling delivers the broadcast and runs onReceive, so an exception thrown there fails the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootAndPackageReplacedReachTheirReceivers() {
        assertReaches(Intent.ACTION_BOOT_COMPLETED, BootReceiver.class);
        // The Intent class has no constant for this action, so the raw string is used.
        assertReaches("android.intent.action.QUICKBOOT_POWERON", BootReceiver.class);
        assertReaches(Intent.ACTION_MY_PACKAGE_REPLACED, EngageReceiver.class);
    }
}
