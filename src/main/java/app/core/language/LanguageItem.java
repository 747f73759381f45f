/*
 * Rows for a language list in a RecyclerView. Each item carries its own view type, layout resource
 * and view holder class, so an adapter can choose the layout and holder from the item alone. A
 * single shared header row uses view type 2 with the header layout and holder. Each Language row
 * uses view type 1, wraps a non-null locale and a selected flag, and compares by both.
 */
package app.core.language;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.language.LanguageHeaderViewHolder;
import yoga.face.fitness.activities.language.LanguageViewHolder;

public abstract class LanguageItem {
    /**
     * View holder class an adapter can create for this row, matched with layoutRes and viewType.
     */
    public final Class<? extends RecyclerView.ViewHolder> holderClass;
    public final int layoutRes;
    public final int viewType;

    public LanguageItem(int viewType, int layoutRes, Class<? extends RecyclerView.ViewHolder> holderClass) {
        this.viewType = viewType;
        this.layoutRes = layoutRes;
        this.holderClass = holderClass;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final Class<? extends RecyclerView.ViewHolder> getHolderClass() {
        return this.holderClass;
    }

    public final int getLayoutRes() {
        return this.layoutRes;
    }

    /**
     * Marker constructor that ignores its last argument and forwards the other three unchanged.
     * Both subclasses call it with null for the marker.
     */
    public /* synthetic */ LanguageItem(int i, int i2, Class cls, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(i, i2, cls);
    }

    public static final class LanguageHeader extends LanguageItem {
        /**
         * Shared header row. The header has no data of its own and keeps Object's identity equals,
         * so reuse this one instance instead of creating new ones.
         */
        public static final LanguageHeader INSTANCE = new LanguageHeader();

        public LanguageHeader() {
            super(2, R.layout.yoga_header_language, LanguageHeaderViewHolder.class, null);
        }
    }

    public static final class Language extends LanguageItem {
        public final app.locale.Language locale;
        public final boolean selected;

        public Language(app.locale.Language yogaLocale, boolean selected) {
            // View type 1 and the item layout keep language rows apart from the header row, which
            // uses view type 2.
            super(1, R.layout.yoga_item_language, LanguageViewHolder.class, null);
            // Throws on a null locale, so hashCode can call locale.hashCode() directly.
            Intrinsics.checkNotNullParameter(yogaLocale, "locale");
            this.locale = yogaLocale;
            this.selected = selected;
        }

        public final app.locale.Language getLocale() {
            return this.locale;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Language)) {
                return false;
            }
            Language language = (Language) other;
            if (!Intrinsics.areEqual(this.locale, language.locale)) {
                return false;
            }
            // Two rows are equal only when both the locale and the selected flag match, so the
            // same locale selected and unselected gives two unequal items.
            if (this.selected == language.selected) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int localeHash = this.locale.hashCode();
            boolean selectedFlag = this.selected;
            if (selectedFlag) {
                selectedFlag = true;
            }
            // The hash is 31 times the locale hash, plus 1 when selected or 0 otherwise. For
            // example, a locale hash of 10 gives 311 when selected and 310 when not.
            return (localeHash * 31) + (selectedFlag ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Language(locale=" + this.locale + ", selected=" + this.selected + ")";
        }
    }
}
