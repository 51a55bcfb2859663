// Compile-only stand-in for an internal class of AndroidX Core (a leftover branch of a merged runnable names it); never runs.
package E;

import java.lang.reflect.Method;

public class d_2 {
    public static Method d;
    public static Method e;
}
