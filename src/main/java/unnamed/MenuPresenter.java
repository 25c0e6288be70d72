/*
 * Declares what a menu presenter implements: setup with a Context and a menu, view refresh,
 * handling of submenu selection, menu close and item expand or collapse, an int id, and saving and
 * restoring state as a Parcelable. Callback lets a host react when a submenu opens or a menu
 * closes.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
   void initForMenu(Context context, androidx.appcompat.view.menu.a menu);

   void updateMenuView(boolean cleared);

   void setCallback(MenuPresenter.Callback callback);

   boolean onSubMenuSelected(NestedMenu subMenu);

   void onCloseMenu(androidx.appcompat.view.menu.a menu, boolean allMenusAreClosing);

   boolean flagActionItems();

   boolean expandItemView(androidx.appcompat.view.menu.a menu, MenuItemImpl2 item);

   boolean collapseItemView(androidx.appcompat.view.menu.a menu, MenuItemImpl2 item);

   int getId();

   Parcelable saveState();

   void restoreState(Parcelable state);

   interface Callback {
      boolean onOpenSubMenu(androidx.appcompat.view.menu.a menu);

      void onMenuClosed(androidx.appcompat.view.menu.a menu, boolean allMenusAreClosing);
   }
}
