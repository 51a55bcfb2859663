// Compile-only stand-in for an internal class of WorkManager (a leftover branch of a merged runnable names it); never runs.
package I0;

import P0.i_2;

public class a_2 {
    public static String d;
    public a_2 a;

    public void e(i_2 workSpec) {
    }
}
