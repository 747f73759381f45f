/*
 * A row click listener bound to one language. Each click sends a SelectionChanged event carrying
 * that language's locale to the selection listener, which on this screen is LanguageActivity, so
 * the view model can toggle the choice.
 */
package yoga.face.fitness.activities.language;

import android.view.View;

import app.core.language.LanguageEvent;
import app.core.language.LanguageItem;
import app.core.language.LanguageSelectionListener;

public final class ItemClickListener implements View.OnClickListener {
    public final LanguageSelectionListener actionInterface;
    public final LanguageItem.Language language;

    @Override
    public final void onClick(View view) {
        this.actionInterface.didReceive((LanguageEvent)(new LanguageEvent.SelectionChanged(this.language.getLocale())));
    }

    public ItemClickListener(LanguageSelectionListener actionInterface, LanguageItem.Language language) {
        this.actionInterface = actionInterface;
        this.language = language;
    }
}
