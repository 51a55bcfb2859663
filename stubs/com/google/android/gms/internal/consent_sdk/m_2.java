// Compile-only stand-in for an internal class of the User Messaging Platform SDK; never runs.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public class m_2 {
    public AtomicReference d;
}
