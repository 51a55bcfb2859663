// Compile-only stand-in for an internal class of AndroidX Core (a leftover branch of a merged runnable names it); never runs.
package B1;

public class d_2 {
    public Object o;
}
