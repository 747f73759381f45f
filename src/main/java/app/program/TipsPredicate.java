package app.program;

import java.util.List;

import l.z.c.q_2;
import l.z.d.l_2;
import l.z.d.m_2;

/**
 * Accepts only TipsItem rows; the list and position are not consulted.
 */
public final class TipsPredicate extends m_2 implements q_2 {
    public static final TipsPredicate INSTANCE = new TipsPredicate();

    public TipsPredicate() {
        super(3);
    }

    public final boolean matches(Object item, List<? extends Object> items, int pos) {
        l_2.f(items, "<anonymous parameter 1>");
        return item instanceof ProgramListItem.TipsItem;
    }

    /**
     * Position must arrive boxed as a Number or the cast throws.
     */
    @Override
    public Object invoke(Object item, Object items, Object pos) {
        return matches(item, (List<? extends Object>) items, ((Number) pos).intValue());
    }

}
