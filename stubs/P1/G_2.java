// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package P1;

public class G_2 {
    public static void l(String message, Throwable error) {
    }
}
