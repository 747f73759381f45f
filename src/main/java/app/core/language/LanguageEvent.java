/*
 * Event hierarchy for the language screen. Its one subtype here, SelectionChanged, carries a
 * non-null Language and compares by value on it.
 */
package app.core.language;

import app.locale.Language;

import kotlin.jvm.internal.Intrinsics;

public abstract class LanguageEvent {
    public LanguageEvent() {
    }

    /**
     * Extra constructor whose marker argument is ignored and only forwards to the no-argument
     * constructor, letting subclasses call super(null).
     */
    public /* synthetic */ LanguageEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class SelectionChanged extends LanguageEvent {
        public final Language locales;

        public SelectionChanged(Language yogaLocales) {
            super(null);
            // Throws on a null language, so locales is never null, and hashCode can call
            // locales.hashCode() without a null guard.
            Intrinsics.checkNotNullParameter(yogaLocales, "yogaLocales");
            this.locales = yogaLocales;
        }

        public final Language getLocales() {
            return this.locales;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectionChanged)) {
                return false;
            }
            SelectionChanged selectionchanged = (SelectionChanged) other;
            // Uses the null-aware Kotlin equality check. Two events holding equal Language values
            // are therefore equal, even when they are separate objects.
            if (!Intrinsics.areEqual(this.locales, selectionchanged.locales)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.locales.hashCode();
        }

        @Override
        public String toString() {
            return "SelectionChanged(yogaLocales=" + this.locales + ")";
        }
    }
}
