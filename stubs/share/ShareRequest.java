// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (debug menu sharing); never runs.
package share;

import android.app.Activity;

public class ShareRequest {
    public Activity activity;
}
