// Compile-only stand-in for an internal class of kotlinx-coroutines (a leftover branch of a merged runnable names it); never runs.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public class p_2 {
    public static void d(CoroutineContext context, Throwable error) {
    }
}
