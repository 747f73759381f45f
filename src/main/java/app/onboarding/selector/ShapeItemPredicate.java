package app.onboarding.selector;

import java.util.List;

import l.z.c.q_2;
import l.z.d.l_2;
import l.z.d.m_2;

public final class ShapeItemPredicate extends m_2 implements q_2 {

    public static final ShapeItemPredicate INSTANCE;

    /**
     * Accepts any ShapeSelectorItem. Neither payloads nor position affects the result.
     */
    public final boolean matches(Object item, List payloads, int position) {
        l_2.f(payloads, "<anonymous parameter 1>");
        return item instanceof ShapeSelectorItem;
    }

    public ShapeItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object payloads, Object position) {
        // position arrives boxed, and a non-Number throws ClassCastException here.
        return matches(item, (List) payloads, ((Number) position).intValue());
    }

    static {
        ShapeItemPredicate predicate = new ShapeItemPredicate();
        INSTANCE = predicate;
    }
}
