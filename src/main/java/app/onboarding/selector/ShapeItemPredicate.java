/*
 * Singleton three-argument predicate that claims a list item for the shape selector delegate. It
 * claims the item only when it is a ShapeSelectorItem; payloads and position do not affect the
 * answer.
 */
package app.onboarding.selector;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShapeItemPredicate extends Lambda implements Function3 {

    public static final ShapeItemPredicate INSTANCE;

    public final boolean matches(Object item, List payloads, int position) {
        Intrinsics.checkNotNullParameter(payloads, "<anonymous parameter 1>");
        return item instanceof ShapeSelectorItem;
    }

    public ShapeItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object payloads, Object position) {
        // Untyped Function3 entry point: it casts payloads to List and unboxes position before
        // testing. A null item yields false, while a null payloads list fails the parameter check.
        return matches(item, (List) payloads, ((Number) position).intValue());
    }

    static {
        ShapeItemPredicate predicate = new ShapeItemPredicate();
        INSTANCE = predicate;
    }
}
