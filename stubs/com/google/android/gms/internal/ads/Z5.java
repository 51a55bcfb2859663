// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class Z5 {
    public Object t() throws RemoteException {
        return null;
    }

    public boolean A() throws RemoteException {
        return false;
    }
}
