// Stand-in for the User Messaging Platform's per-process consent client (not served; the SDK's
// internal name is kept): it only holds the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class ConsentClient {
    public static ConsentClient instance;

    public final K consentInformation;

    public ConsentClient(Context context) {
        if (K.o == null) {
            K.o = new K(context);
        }
        consentInformation = K.o;
    }
}
