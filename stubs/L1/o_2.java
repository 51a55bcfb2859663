// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package L1;

public class o_2 {
    public static o_2 A;
    public Object j;
    public o_2 g;

    public void h(String label, Throwable error) {
    }
}
