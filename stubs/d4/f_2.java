// Compile-only stand-in for an internal class of kotlinx-coroutines (a leftover branch of a merged runnable names it); never runs.
package d4;

import kotlinx.coroutines.m_2;

public class f_2 {
    public m_2 p;

    public Runnable n() {
        return null;
    }
}
