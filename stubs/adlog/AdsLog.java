// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package adlog;

public class AdsLog {
    public static void e(String message, Throwable error) {
    }
}
