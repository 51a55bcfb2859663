// Compile-only stand-in for an internal class of Google Play services; never runs.
package f2;

import e2.b_2;

public class k_2 {
    public void l(b_2 result, Object extra) {
    }
}
