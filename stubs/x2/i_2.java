// Compile-only stand-in for an internal class of Google Play services; never runs.
package x2;

import e2.b_2;
import g2.t_2;

public class i_2 {
    public b_2 o;
    public t_2 p;
}
