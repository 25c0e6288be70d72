/*
 * Shows a MenuBuilder as a list: a lazily created MenuItemAdapter supplies the rows, clicks go
 * back to the menu, and submenus open in an alert dialog backed by a nested presenter of this
 * class. Close and open events go to an optional Callback. onItemClick uses both the menu set by
 * initForMenu and the adapter from getAdapter, so both must exist before clicks arrive. saveState
 * and restoreState share one Bundle key for the list view's hierarchy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ExpandedMenuView;
import androidx.appcompat.view.menu.MenuBuilder;

import com.lansavio.mobile.R;

public class ExpandedMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public Context context;
    public MenuBuilder menu;
    public ExpandedMenuView menuView;
    public Callback callback;
    public MenuItemAdapter adapter;
    public LayoutInflater inflater;

    public ExpandedMenuPresenter(Context context, int var2) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Creates the adapter on the first call and returns that same instance afterwards, so later
     * notifyDataSetChanged calls reach the adapter callers hold.
     */
    public ListAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MenuItemAdapter(this);
        }

        return this.adapter;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onMenuClosed(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public void initForMenu(Context var1, MenuBuilder var2) {
        if (this.context != null) {
            this.context = var1;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }

        // An adapter that already exists is told its data changed after the new menu is attached.
        this.menu = var2;
        MenuItemAdapter var4 = this.adapter;
        if (var4 != null) {
            var4.notifyDataSetChanged();
        }

    }

    @Override
    public void restoreState(Parcelable var1) {
        // Expects the Bundle made by saveState; another Parcelable type fails the cast, and
        // menuView must be set whenever the array is present.
        SparseArray var2 = ((Bundle) var1).getSparseParcelableArray("android:menu:list");
        if (var2 != null) {
            this.menuView.restoreHierarchyState(var2);
        }

    }

    @Override
    public Parcelable saveState() {
        // With no list view there is no hierarchy to save, so null is returned.
        if (this.menuView == null) {
            return null;
        } else {
            Bundle var1 = new Bundle();
            SparseArray var2 = new SparseArray();
            ExpandedMenuView var3 = this.menuView;
            if (var3 != null) {
                var3.saveHierarchyState(var2);
            }

            var1.putSparseParcelableArray("android:menu:list", var2);
            return var1;
        }
    }

    @Override
    public void setCollapsible(boolean var1) {
        MenuItemAdapter var2 = this.adapter;
        if (var2 != null) {
            var2.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onSubMenuSelected(SupportSubMenu var1) {
        // A submenu with no visible items is not opened, and false reports it as not handled.
        if (!var1.hasVisibleItems()) {
            return false;
        } else {
            SubMenuDialogHelper var2 = new SubMenuDialogHelper(var1);
            AppAlertDialog.Builder var3 = new AppAlertDialog.Builder(var1.mContext);
            // The nested presenter uses the dialog builder's context and reports to the helper,
            // which also receives list clicks, key events and dismissal.
            ExpandedMenuPresenter var4 = new ExpandedMenuPresenter(var3.getContext(), R.layout.abc_list_menu_item_layout);
            var2.presenter = var4;
            var4.setCallback(var2);
            MenuBuilder var9 = var2.menu;
            var9.addMenuPresenter(var2.presenter, var9.mContext);
            ListAdapter var6 = var2.presenter.getAdapter();
            AlertDialogParams var10 = var3.params;
            var10.adapter = var6;
            var10.onClickListener = var2;
            // A custom header view replaces the title; otherwise the header icon and title text
            // are used.
            View var5 = var1.headerView;
            if (var5 != null) {
                var10.customTitleView = var5;
            } else {
                var10.icon = var1.headerIcon;
                var3.setTitle(var1.headerTitle);
            }

            var3.params.onKeyListener = var2;
            var2.dialog = var3.create();
            var2.dialog.setOnDismissListener(var2);
            // Window type and flag bits are written into the dialog window's attributes before
            // show().
            WindowManager.LayoutParams var7 = var2.dialog.getWindow().getAttributes();
            var7.type = 1003;
            var7.flags |= 131072;
            var2.dialog.show();
            Callback var8 = this.callback;
            if (var8 != null) {
                var8.onOpenSubMenu(var1);
            }

            return true;
        }
    }

    @Override
    public void setCallback(Callback var1) {
        this.callback = var1;
    }

    @Override
    public void onItemClick(AdapterView var1, View var2, int var3, long var4) {
        // The click position indexes the adapter directly, and the menu performs that item's
        // action with this presenter as source and flag value 0.
        this.menu.performItemAction(this.adapter.getItem(var3), this, 0);
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean isOverflowShowing() {
        return false;
    }

    @Override
    public boolean expandItemView(MenuBuilder a, MenuItemImpl2 item) {
        return false;
    }

    @Override
    public boolean collapseItemView(MenuBuilder a, MenuItemImpl2 item) {
        return false;
    }
}
