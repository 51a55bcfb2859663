// Compile-only stand-in for an internal class of Google Play services; never runs.
package f2;

import O1.k_2;

import java.util.Set;

public class s_2 {
    public k_2 t;
    public Set q;
    public s_2 s;

    public void l() {
    }
}
