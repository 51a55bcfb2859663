// Compile-only stand-in for an internal class of the AndroidX Browser library (a leftover branch of a merged runnable names it); never runs.
package q;

public class b_2 {
    public b_2 o;

    public void e(String url) {
    }
}
