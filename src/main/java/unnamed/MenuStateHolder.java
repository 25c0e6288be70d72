/*
 * Pairs a MenuItemImpl with a mutable handled flag that starts as false.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public class MenuStateHolder implements ItemSpec {
    public final MenuItemImpl menuItem;
    public boolean handled;

    public MenuStateHolder(MenuItemImpl var1) {
        this.menuItem = var1;
    }
}
