/*
 * Tells the premium delegate which list entries it handles: only LocaleItem instances match, and
 * the position is not consulted.
 */
package app.premium;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderItemPredicate extends Lambda implements Function3 {
    public static final HeaderItemPredicate INSTANCE = new HeaderItemPredicate();

    public HeaderItemPredicate() {
        super(3);
    }

    public final boolean matches(Object item, List<? extends Object> items, int position) {
        Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
        // A null item fails the instanceof test and yields false; only the list is null-checked.
        return item instanceof ProgramListItem.LocaleItem;
    }

    @Override
    public Object invoke(Object item, Object obj, Object obj2) {
        return matches(item, (List) obj, ((Number) obj2).intValue());
    }
}
