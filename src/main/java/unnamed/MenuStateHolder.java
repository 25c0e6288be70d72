package unnamed;

/**
 * Holds a menu item and whether it was handled.
 */
public class MenuStateHolder implements ItemSpec {
    public final MenuItemImpl2 menuItem;
    public boolean handled;

    public MenuStateHolder(MenuItemImpl2 var1) {
        this.menuItem = var1;
    }
}
