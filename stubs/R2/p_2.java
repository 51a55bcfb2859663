// Compile-only stand-in for an internal class of the material components library (the navigation menu presenter); never runs.
package R2;

import menu.ItemActionMenu;

public class p_2 {
    public h r;
    public ItemActionMenu p;

    public void e(boolean update) {
    }
}
