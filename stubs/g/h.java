// Compile-only stand-in for appcompat's alert controller internals (a leftover branch of a merged click listener names them); never runs.
package g;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class h {
    public Object b;
    public View k;
    public Message m;
    public View o;
    public Message q;
    public View s;
    public Message u;
    public Handler L;
}
