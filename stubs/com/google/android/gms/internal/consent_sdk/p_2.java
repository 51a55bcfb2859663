// Compile-only stand-in for an internal class of the User Messaging Platform SDK; never runs.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.webkit.WebView;

public class p_2 extends WebView {
    public p_2(Context context) {
        super(context);
    }
}
