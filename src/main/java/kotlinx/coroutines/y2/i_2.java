/*
 * Passes the channel and cause straight to j.a.
 */
package kotlinx.coroutines.y2;

public final class i_2 {
    public static final void a(t<?> channel, Throwable cause) {
        j.a(channel, cause);
    }
}
