/*
 * Tells DiffUtil how the old and new language lists differ, so the adapter updates only the rows
 * that changed. Items count as the same when they share a class. Their contents count as the same
 * when selection state and locale both match, and the header always matches itself.
 */
package yoga.face.fitness.activities.language;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.core.language.LanguageItem;

public final class LanguageDiffUtil extends DiffUtil.Callback {
    private final List<LanguageItem> oldList;
    private final List<LanguageItem> newList;

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Any two language rows count as the same item whatever their locale, and so do two
        // headers. Differences between rows are then found by areContentsTheSame.
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(this.oldList.get(oldPosition).getClass()), Reflection.getOrCreateKotlinClass(this.newList.get(newPosition).getClass()));
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // DiffUtil asks about contents only after areItemsTheSame returned true, so both items
        // here share a class.
        LanguageItem oldItem = this.oldList.get(oldPosition);
        boolean result;
        if (oldItem instanceof LanguageItem.Language) {
            LanguageItem newItem = this.newList.get(newPosition);
            LanguageItem.Language newLanguage = (LanguageItem.Language) (newItem instanceof LanguageItem.Language ? newItem : null);
            if (newLanguage != null) {
                // Locales are compared with ==. For example, old row for locale L unselected and
                // new row for L selected gives false, so that row is rebound.
                result = newLanguage.isSelected() != ((LanguageItem.Language) oldItem).isSelected() || newLanguage.getLocale() != ((LanguageItem.Language) oldItem).getLocale() ? false : true;
            } else {
                result = false;
            }
        } else {
            // The only other item type is the header
            if (!Intrinsics.areEqual(oldItem, LanguageItem.LanguageHeader.INSTANCE)) {
                // An item that is neither a language row nor the header object ends the diff with
                // this exception.
                throw new NoWhenBranchMatchedException();
            }

            result = true;
        }

        return result;
    }

    public int getOldListSize() {
        return this.oldList.size();
    }

    public int getNewListSize() {
        return this.newList.size();
    }

    /**
     * Both lists are stored as given, and DiffUtil indexes them within the bounds reported by the
     * size methods.
     */
    public LanguageDiffUtil(List<? extends LanguageItem> oldList, List<? extends LanguageItem> newList) {
        super();
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = (List<LanguageItem>) oldList;
        this.newList = (List<LanguageItem>) newList;
    }
}
