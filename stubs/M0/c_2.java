// Compile-only stand-in for an internal class of WorkManager (a leftover branch of a merged runnable names it); never runs.
package M0;

public class c_2 {
    public Object b;
    public Object d;

    public void d(Object listener, Object value) {
    }
}
