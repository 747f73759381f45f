package dependencies;

import android.content.Context;

import dagger.hilt.EntryPoints;

/**
 * Looks up an entry point of the application component from any context.
 */
public final class Components {
    private Components() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        return EntryPoints.get(context.getApplicationContext(), entryPoint);
    }
}
