package app.premium;

import java.util.List;

import l.z.c.q_2;
import l.z.d.l_2;
import l.z.d.m_2;

/**
 * Accepts only LocaleItem rows; the list and position are not consulted.
 */
public final class HeaderItemPredicate extends m_2 implements q_2 {
    public static final HeaderItemPredicate INSTANCE = new HeaderItemPredicate();

    public HeaderItemPredicate() {
        super(3);
    }

    public final boolean matches(Object item, List<? extends Object> items, int position) {
        l_2.f(items, "<anonymous parameter 1>");
        return item instanceof ProgramListItem.LocaleItem;
    }

    /**
     * Position must arrive boxed as a Number or the cast throws.
     */
    @Override
    public Object invoke(Object item, Object obj, Object obj2) {
        return matches(item, (List) obj, ((Number) obj2).intValue());
    }
}
