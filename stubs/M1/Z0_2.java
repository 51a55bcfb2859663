// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package M1;

public class Z0_2 {
    public static Object a(Object context, z0_2 request) {
        return null;
    }
}
