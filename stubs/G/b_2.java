// Compile-only stand-in for an internal class of AndroidX Core (a leftover branch of a merged runnable names it); never runs.
package G;

import android.graphics.Typeface;

public class b_2 {
    public void j(Typeface typeface) {
    }
}
