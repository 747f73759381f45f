/*
 * One listener class serves both of ResearchFragment's buttons. The id chosen at construction
 * picks which static handler on ResearchFragment receives the fragment and the clicked view.
 */
package yoga.face.fitness.activities.research;

import android.view.View;

public final class ResearchClickListener implements View.OnClickListener {
    // selects which ResearchFragment handler runs
    public final int id;
    public final ResearchFragment fragment;
    
    public ResearchClickListener(ResearchFragment fragment, int id) {
        super();
        this.id = id;
        this.fragment = fragment;
    }
    
    @java.lang.Override()
    public final void onClick(android.view.View view) {
        switch (id) {
            case 0:
                ResearchFragment.onPrimaryButtonClick(fragment, view);
                return;
            // Every id other than 0, for example 1 or 7, runs the secondary handler.
            default:
                ResearchFragment.onSecondaryButtonClick(fragment, view);
                return;
        }
    }
}
