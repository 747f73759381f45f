package app.premium;

import java.util.List;

/**
 * Builds the list delegate for locale header rows; every part passed in is a shared singleton.
 */
public final class PremiumDelegates {
    public final h.i.a.c.c.l.b<List<ProgramListItem>> createDelegates() {
        HeaderBindingInflater inflater = HeaderBindingInflater.INSTANCE;
        HeaderBinder binder = HeaderBinder.INSTANCE;
        HeaderItemPredicate predicate = HeaderItemPredicate.INSTANCE;
        ParentInflater parentInflater = ParentInflater.INSTANCE;
        return new h.i.a.c.c.l.e_2(inflater, predicate, binder, parentInflater);
    }
}
