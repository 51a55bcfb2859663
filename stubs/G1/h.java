// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package G1;

import android.content.Context;
import android.view.View;

public class h extends View {
    public h n;

    public h(Context context) {
        super(context);
    }

    public void b(Object request) {
    }
}
