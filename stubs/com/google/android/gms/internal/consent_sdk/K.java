// Stand-in for the User Messaging Platform's consent information (not served; the SDK's internal
// name is kept): the update always succeeds and privacy options are not required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class K implements ConsentInformation {
    /** The one instance of the process. */
    public static K o;

    /** Holds the privacy options requirement status. */
    public static final class Status {
        public PrivacyOptionsRequirementStatus a() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    }

    public final Context context;
    public final Status n = new Status();

    public K(Context context) {
        this.context = context;
    }

    /**
     * Calls onSuccess at once and never onFailure, ignoring its arguments, unlike UMP, which first
     * asks its server.
     */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
