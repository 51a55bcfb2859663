// Compile-only stand-in for an internal class of Google Play services; never runs.
package g2;

public class a_2 {
    public static int o;
}
