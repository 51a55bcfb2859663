// Stand-in for the app's billing (purchase) check: the app always gets the unpaid answer, so gated
// content stays gated. Only a test's own call of setPremium changes it; nothing in the app calls it.
package android.support.v4.media.session;

import android.content.Context;

public final class PremiumChecker {
    private static boolean premium;

    public static boolean isPremium(Context context) {
        return premium;
    }

    public static void setPremium(boolean value) {
        premium = value;
    }
}
