// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (debug menu sharing); never runs.
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareUtil {
    public static void startActivity(Context context, Intent intent) {
    }

    public static void shareLink(Activity activity, Uri uri) {
    }
}
