// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package G1;

import android.content.Context;

public class c_2 {
    public Context a;
    public c_2 b;

    public void u2(Object request) throws android.os.RemoteException {
    }
}
