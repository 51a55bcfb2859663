// Compile-only stand-in for an internal class of WorkManager (a leftover branch of a merged runnable names it); never runs.
package G0;

public class o_2 {
    public static o_2 f() {
        return null;
    }

    public void c(String tag, String message) {
    }
}
