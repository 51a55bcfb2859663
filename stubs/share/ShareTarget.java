// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (debug menu sharing); never runs.
package share;

import android.content.Context;

public class ShareTarget {
    public Context context;

    public void share() {
    }
}
