// Compile-only stand-in for the appcompat menu builder as the material library's internal menu views call it; never runs.
package menu;

public class ItemActionMenu {
    public boolean q(Object item, Object presenter, int flags) {
        return false;
    }
}
