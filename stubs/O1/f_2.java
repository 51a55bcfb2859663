// Compile-only stand-in for an internal class of Google Play services; never runs.
package O1;

public class f_2 {
    public Object p;
}
