// Compile-only stand-in for an internal class of kotlinx-coroutines (a leftover branch of a merged runnable names it); never runs.
package kotlinx.coroutines;

public class m_2 {
    public boolean m() {
        return false;
    }

    public void l(Object dispatcher, Runnable worker) {
    }
}
