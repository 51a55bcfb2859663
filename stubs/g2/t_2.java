// Compile-only stand-in for an internal class of Google Play services; never runs.
package g2;

import android.os.IBinder;

import e2.b_2;

public class t_2 {
    public IBinder o;
    public b_2 p;
}
