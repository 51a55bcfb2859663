// Stand-in for the User Messaging Platform (not served): the consent form's dismissal callback.
package com.google.android.ump;

/**
 * Has no show method, unlike UMP's ConsentForm.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
