// Compile-only stand-in for an internal class of appcompat's menu popups; never runs.
package menupopup;

import androidx.appcompat.view.menu.MenuBuilder;

public class SubMenuInfo {
    public MenuBuilder menu;
}
