// Compile-only stand-in for an internal class of WorkManager (a leftover branch of a merged runnable names it); never runs.
package N0;

public class e_2 {
    public Object e;
}
