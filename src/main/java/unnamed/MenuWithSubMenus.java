/*
 * Menu whose addSubMenu creates the item through the inherited a method and wraps it in a
 * SubMenuWrapper. It links that wrapper back onto the item and titles it with the item's title.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class MenuWithSubMenus extends androidx.appcompat.view.menu.a {
    public MenuWithSubMenus(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int submenu, int text, int itemCount, CharSequence icon) {
        MenuItemImpl2 menuItem = (MenuItemImpl2) a(submenu, text, itemCount, icon);
        SubMenuWrapper supportSubMenu = new SubMenuWrapper(this.a_12, this, menuItem);
        menuItem.subMenu = supportSubMenu;
        supportSubMenu.setHeaderTitle(menuItem.title);
        return supportSubMenu;
    }
}
