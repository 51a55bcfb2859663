// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package Q1;

public class h {
    public static void c(String message, Throwable error) {
    }

    public static void e(String message, Throwable error) {
    }

    public static void h(String message, Throwable error) {
    }
}
