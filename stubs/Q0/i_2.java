// Compile-only stand-in for an internal class of WorkManager (a leftover branch of a merged runnable names it); never runs.
package Q0;

public class i_2 {
    public void b() {
    }
}
