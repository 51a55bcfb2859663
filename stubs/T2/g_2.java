// Compile-only stand-in for an internal class of the material components library (the navigation bar menu view); never runs.
package T2;

import menu.ItemActionMenu;

public class g_2 {
    public ItemActionMenu R;
    public Object Q;
}
