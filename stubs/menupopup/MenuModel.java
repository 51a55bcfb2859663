// Compile-only stand-in for an internal class of appcompat's menu popups; never runs.
package menupopup;

import android.view.MenuItem;

public class MenuModel {
    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        return false;
    }
}
