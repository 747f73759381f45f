/*
 * Dispose handle that calls removeCallbacks with its stored Runnable on the host's d field.
 */
package qb;

import pb.d2_2;
import pb.q0_2;

public final class c_2 implements q0_2 {
    public final d_2 d;
    public final Runnable e;

    public c_2(d_2 host, d2_2 task) {
        d = host;
        this.e = task;
    }

    @Override
    public final void dispose() {
        d.d.removeCallbacks(e);
    }
}
