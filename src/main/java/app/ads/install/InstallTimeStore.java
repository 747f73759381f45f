package app.ads.install;

import android.content.Context;

/**
 * Keeps the time (ms since the epoch) the app first started its ad setup; 0 until it is set.
 */
public final class InstallTimeStore {
    static final String PREFS = "ads";
    static final String KEY_INSTALL_TIME = ":ads:install:time";

    private InstallTimeStore() {
    }

    public static long getInstallTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_INSTALL_TIME, 0L);
    }

    public static void setInstallTime(Context context, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_INSTALL_TIME, time).apply();
    }
}
