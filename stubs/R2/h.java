// Compile-only stand-in for an internal class of the material components library (the navigation menu adapter); never runs.
package R2;

import androidx.appcompat.view.menu.MenuItemImpl;

public class h {
    public boolean e;

    public void j(MenuItemImpl item) {
    }
}
