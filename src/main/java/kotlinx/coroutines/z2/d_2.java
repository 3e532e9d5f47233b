/*
 * Static forwarders in this package: a(block) and b(block) each return the b<T> that e_2 builds.
 * The three-argument a hands collector, channel and continuation to f_2 and returns its result.
 */
package kotlinx.coroutines.z2;

import g.s;
import g.y.c.p;

import kotlinx.coroutines.y2.r;
import kotlinx.coroutines.y2.t;

public final class d_2 {
    public static final <T> b<T> a(p<? super r<? super T>, ? super g.v.d_2<? super s>, ? extends Object> block) {
        return e_2.a(block);
    }

    public static final <T> b<T> b(p<? super c<? super T>, ? super g.v.d_2<? super s>, ? extends Object> block) {
        return e_2.b(block);
    }

    public static final <T> Object a(c<? super T> collector, t<? extends T> channel, g.v.d_2<? super s> continuation) {
        return f_2.a(collector, channel, continuation);
    }
}
