// Compile-only stand-in for an internal class of Google Play services; never runs.
package g2;

import android.os.IBinder;

public class I_2 implements i_2 {
    public I_2(IBinder binder, String descriptor, int kind) {
    }

    public IBinder asBinder() {
        return null;
    }
}
