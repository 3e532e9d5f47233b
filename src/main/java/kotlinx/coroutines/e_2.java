/*
 * Static entry points that hand their arguments unchanged to f_2 (first two overloads, which may
 * throw InterruptedException) or g_2 (last three) and return the result. The mask and marker
 * overloads take the same inputs plus those two values.
 */
package kotlinx.coroutines;

public final class e_2 {
    public static final <T> T a(g.v.g_2 context, g.y.c.p<? super i0, ? super g.v.d_2<? super T>, ? extends Object> block) throws InterruptedException {
        return f_2.a(context, block);
    }

    public static Object a(g.v.g_2 context, g.y.c.p block, int mask, Object marker) throws InterruptedException {
        return f_2.a(context, block, mask, marker);
    }

    public static final <T> Object a(g.v.g_2 context, g.y.c.p<? super i0, ? super g.v.d_2<? super T>, ? extends Object> block, g.v.d_2<? super T> continuation) {
        return g_2.a(context, block, continuation);
    }

    public static final u1 a(i0 scope, g.v.g_2 context, l0 start, g.y.c.p<? super i0, ? super g.v.d_2<? super g.s>, ? extends Object> block) {
        return g_2.a(scope, context, start, block);
    }

    public static u1 a(i0 scope, g.v.g_2 context, l0 start, g.y.c.p block, int mask, Object marker) {
        return g_2.a(scope, context, start, block, mask, marker);
    }
}
