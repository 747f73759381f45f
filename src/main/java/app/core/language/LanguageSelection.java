/*
 * Holds the current language selection, which may be null, and compares by value on it. The
 * constructor does not check for null, unlike the event and list item types. For that reason,
 * equals uses the null-aware Kotlin check and hashCode maps a null locale to 0, so two empty
 * selections are equal and hash alike.
 */
package app.core.language;

import app.locale.Language;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelection {
    public final Language locale;

    public LanguageSelection(Language yogaLocale) {
        this.locale = yogaLocale;
    }

    public final Language getLocale() {
        return this.locale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageSelection)) {
            return false;
        }
        LanguageSelection languageselection = (LanguageSelection) other;
        if (!Intrinsics.areEqual(this.locale, languageselection.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Language locale = this.locale;
        // A null locale hashes to 0; otherwise the result is the locale's own hash.
        return locale != null ? locale.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LanguageSelection(locale=" + this.locale + ")";
    }
}
