// Compile-only stand-in for an internal class of AndroidX Core (a leftover branch of a merged runnable names it); never runs.
package O;

public class a_2 {
    public void accept(Object value) {
    }
}
