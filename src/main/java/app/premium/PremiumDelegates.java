/*
 * Assembles the premium header delegate from four shared singletons: binding inflater, item
 * predicate, per-holder binder and parent-inflater supplier. A new delegate object is built on
 * each call.
 */
package app.premium;

import java.util.List;

public final class PremiumDelegates {
    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ProgramListItem>> createDelegates() {
        HeaderBindingInflater inflater = HeaderBindingInflater.INSTANCE;
        HeaderBinder binder = HeaderBinder.INSTANCE;
        HeaderItemPredicate predicate = HeaderItemPredicate.INSTANCE;
        ParentInflater parentInflater = ParentInflater.INSTANCE;
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(inflater, predicate, binder, parentInflater);
    }
}
