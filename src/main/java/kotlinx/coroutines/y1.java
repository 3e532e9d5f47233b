/*
 * Static forwarders: the u1 and context/CancellationException overloads call a2, the
 * continuation/Future overload calls z1. The mask and marker variants pass those values through
 * unchanged.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class y1 {
    public static final u a(u1 parent) {
        return a2.a(parent);
    }

    public static u a(u1 parent, int mask, Object marker) {
        return a2.a(parent, mask, marker);
    }

    public static final void a(g.v.g_2 context, CancellationException cause) {
        a2.a(context, cause);
    }

    public static void a(g.v.g_2 context, CancellationException cause, int mask, Object marker) {
        a2.a(context, cause, mask, marker);
    }

    public static final void a(k<?> continuation, Future<?> future) {
        z1.a(continuation, future);
    }
}
