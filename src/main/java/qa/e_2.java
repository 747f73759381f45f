package qa;

import com.bumptech.glide.f;

import seldetix.g_2;

import ka.c0_2;

import y9.o_2;

public abstract class e_2 {
    /**
     * Each field wraps g_2 with a different int argument through f.h; the three values are created
     * in declaration order.
     */
    public static final o_2 a = f.h(new g_2(4));
    public static final o_2 b = f.h(new g_2(1));
    public static final o_2 c = f.h(new g_2(2));

    static {
        // Touches c0_2 so that its static state is initialized; the value itself is not used.
        int initMarker = c0_2.c;
        // The result for argument 3 is built but not kept.
        f.h(new g_2(3));
    }
}
