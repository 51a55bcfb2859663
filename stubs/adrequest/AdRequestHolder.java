// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package adrequest;

public class AdRequestHolder {
    public Object request;
}
