/*
 * Receives broadcasts and compares the intent's action, null when the intent is null, with the
 * platform's replaced-own-package action.
 */
package yoga.face.fitness.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class EngageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.MY_PACKAGE_REPLACED");
    }
}
