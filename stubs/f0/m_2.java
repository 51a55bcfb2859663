// Compile-only stand-in for androidx DialogFragment's internal fields (a leftover branch of a merged observer names them); never runs.
package f0;

import android.app.Dialog;
import android.view.View;

public class m_2 {
    public boolean s0;
    public Dialog w0;

    public View T() {
        return null;
    }
}
