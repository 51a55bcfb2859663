// Compile-only stand-in for an internal class of Google Play services; never runs.
package g2;

public class x_2 {
    public static void d(Object value) {
    }
}
