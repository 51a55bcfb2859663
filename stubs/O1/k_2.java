// Compile-only stand-in for an internal class of Google Play services; never runs.
package O1;

import e2.b_2;

public class k_2 {
    public boolean n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;

    public void b(b_2 result) {
    }
}
