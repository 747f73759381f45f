/*
 * Abstract premium item base that keeps the given LocaleRepository in source.
 */
package yoga.face.fitness.activities.main.premium;

import app.locale.LocaleRepository;

public abstract class PremiumItem {
    public final LocaleRepository source;

    public PremiumItem(final LocaleRepository source, final int variant) {
        this.source = source;
    }

    public PremiumItem(final LocaleRepository localeRepository, final int variant, final int flags) {
        // Maps variant 1 to 1 and any other value, e.g. 3, to 0.
        this(localeRepository, variant != 1 ? 0 : 1);
    }
}
