/*
 * Receives broadcasts and compares the incoming action with the platform's package-replaced
 * action.
 */
package yoga.face.fitness.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action rather than a null pointer error.
        String action = (intent != null) ? intent.getAction() : null;
        Intrinsics.areEqual(action, "android.intent.action.PACKAGE_REPLACED");
    }
}
