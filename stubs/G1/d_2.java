// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package G1;

public class d_2 {
    public Object a;
}
