// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (its debug menu); never runs.
package app.share;

public class ShareTarget {
    public void share() {
    }
}
