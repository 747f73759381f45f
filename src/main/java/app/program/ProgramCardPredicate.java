/*
 * Claims list entries for the program card delegate: an entry matches only when it is a
 * ProgramDayItem, whatever its position.
 */
package app.program;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramCardPredicate extends Lambda implements Function3 {
    public static final ProgramCardPredicate INSTANCE = new ProgramCardPredicate();

    public ProgramCardPredicate() {
        super(3);
    }

    public final boolean matches(Object item, List<? extends Object> items, int pos) {
        Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
        return item instanceof ProgramListItem.ProgramDayItem;
    }

    @Override
    public Object invoke(Object item, Object items, Object pos) {
        // Unboxes the position passed through the generic Function3 call; a value that is not a
        // Number would throw ClassCastException.
        return matches(item, (List<? extends Object>) items, ((Number) pos).intValue());
    }
}
