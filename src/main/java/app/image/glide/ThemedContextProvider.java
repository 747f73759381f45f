/*
 * Builds a context for UI work from the stored context. createNightModeContext forces night UI
 * mode when AppCompatDelegate's app-wide default asks for it; otherwise the configuration stays at
 * its defaults. The context created from that configuration is wrapped in a ContextThemeWrapper
 * with R.style.BaseTheme. Each call creates a new context.
 */
package app.image.glide;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.base.R;

public final class ThemedContextProvider {
    public final Context context;

    public ThemedContextProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context createNightModeContext() {
        Context context = this.context;
        Configuration configuration = new Configuration();
        // Night mode forced on app-wide: build the context with a night UI mode.
        if (AppCompatDelegate.getDefaultNightMode() == 2) {
            configuration.uiMode = 32;
        }
        Unit unit = Unit.INSTANCE;
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        return new ContextThemeWrapper(createConfigurationContext, R.style.BaseTheme);
    }
}
