/*
 * Listens for broadcasts and compares the intent's action against two boot actions: the standard
 * boot completed and the quick-boot power-on.
 */
package yoga.face.fitness.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which matches neither string, so the branch is
        // skipped without throwing.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.QUICKBOOT_POWERON")) {
            if (context != null) {
                // The boot action is recognised, but no work is done here.
            }
        }
    }
}
