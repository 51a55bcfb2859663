// Compile-only stand-in for an internal class of Google Play services; never runs.
package f2;

public class a_2 {
}
