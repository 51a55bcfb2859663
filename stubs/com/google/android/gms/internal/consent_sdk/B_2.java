// Compile-only stand-in for an internal class of the User Messaging Platform SDK; never runs.
package com.google.android.gms.internal.consent_sdk;

public class B_2 {
    public static Boolean a;
}
