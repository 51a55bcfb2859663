// Compile-only stand-in for an internal class of Google Play services; never runs.
package g2;

import android.os.IInterface;

public interface i_2 extends IInterface {
}
