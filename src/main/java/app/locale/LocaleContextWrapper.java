/*
 * Produces a Context whose resources use a requested language. Companion.wrapWithLanguage copies
 * the base configuration and reads its current locale through the accessor that fits the API
 * level. When the requested code is non-empty and differs from the current one, it sets both the
 * JVM default locale and the configuration's locale, then wraps a new configuration context. The
 * get/set helpers separate the Nougat locale-list API from the older locale field.
 */
package app.locale;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleContextWrapper extends ContextWrapper {

    public static final Companion Companion = new Companion();

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static final class Companion {

        public Companion() {
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final Locale getLocaleNougat(Configuration config) {
            // Takes the first, highest-priority entry of the configuration's locale list.
            return config.getLocales().get(0);
        }

        public final Locale getLocaleLegacy(Configuration config) {
            return config.locale;
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final void setLocaleNougat(
                Configuration config,
                Locale locale
        ) {
            config.setLocale(locale);
        }

        public final void setLocaleLegacy(
                Configuration config,
                Locale locale
        ) {
            config.locale = locale;
        }


        public final ContextWrapper wrapWithLanguage(Context context, String language) {
            Context supportContext = context;
            Resources res = supportContext.getResources();
            // Works on a copy, so the setLocale calls below do not change the base context's own
            // Resources configuration.
            Configuration config = new Configuration(res.getConfiguration());
            Locale currentLocale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    ? getLocaleNougat(config)
                    : getLocaleLegacy(config);
            // Skips the work when language is empty or already matches. For example, a current
            // locale of "en" with language "en" returns a plain wrapper around the original
            // context.
            if (!Intrinsics.areEqual(language, "") && !Intrinsics.areEqual(currentLocale.getLanguage(), language)) {
                Locale sysLocale = new Locale(language);
                // This also changes the process-wide default Locale, which affects formatting
                // beyond this context.
                Locale.setDefault(sysLocale);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setLocaleNougat(config, sysLocale);
                } else {
                    setLocaleLegacy(config, sysLocale);
                }

                // createConfigurationContext returns a separate context built with the altered
                // configuration, and the original context is left as it was.
                supportContext = supportContext.createConfigurationContext(config);
                return new LocaleContextWrapper(supportContext);
            } else {
                return new LocaleContextWrapper(supportContext);
            }
        }
    }

}
