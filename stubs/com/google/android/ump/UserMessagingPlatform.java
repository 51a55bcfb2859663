// Stand-in for the User Messaging Platform (not served): consent is not required here, so no
// form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.K;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        if (K.o == null) {
            K.o = new K(context.getApplicationContext());
        }
        return K.o;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Dismisses at once; the real method first shows a required consent form.
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(2, "No privacy options form is needed."));
    }
}
