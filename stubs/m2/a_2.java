// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package m2;

public class a_2 {
}
