// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package M1;

import android.view.ViewGroup;

public class C0 {
    public ViewGroup k;
}
