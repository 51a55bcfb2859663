// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package m2;

public class b_2 {
    public static Object b0(a_2 wrapper) {
        return null;
    }
}
