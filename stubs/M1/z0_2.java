// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package M1;

public class z0_2 {
}
