// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package M1;

public class r_2 {
    public static r_2 d;
    public r_2 c;

    public Object a(Object flag) {
        return null;
    }
}
