// Compile-only stand-in for an internal class of Google Play services; never runs.
package e2;

public class b_2 {
    public int o;

    public b_2(int code) {
    }
}
