// Compile-only stand-in for an internal class of Google Play services; never runs.
package f2;

import java.util.Map;

public class c_2 {
    public Map w;
}
