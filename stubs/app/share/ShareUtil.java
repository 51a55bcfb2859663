// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (its debug menu); never runs.
package app.share;

import android.app.Activity;
import android.net.Uri;

public class ShareUtil {
    public static void shareLink(Activity activity, Uri uri) {
    }
}
