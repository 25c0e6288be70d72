/*
 * One class serves several roles, picked by the constructor that stored target. As a builder it
 * collects keys set to true in a SparseBooleanArray and finishes with build(). As a menu callback
 * for a ToolbarActionBarHost it dismisses popups and reports panel events. takeFlag and tryAcquire
 * use busy as a synchronized flag. Each method casts target to the type its role needs, so calling
 * a method from a role the instance was not built for throws ClassCastException.
 */
package unnamed;

import android.util.SparseBooleanArray;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

public class MenuCallbackHolder implements MenuPresenter.Callback {
    public final Object target;
    /**
     * The flag has a different use in each role: it blocks re-entry in onCloseMenu, marks a
     * builder as finished, or acts as the flag read by takeFlag and tryAcquire.
     */
    public boolean busy;

    public MenuCallbackHolder(int type) {
        // every type other than 3 holds the default configuration
        this.target = type != 3 ? ConfigProvider.DEFAULT : new SparseBooleanArray();
    }

    public MenuCallbackHolder add(int key) {
        // add works only before build(). For example, new
        // MenuCallbackHolder(3).add(5).add(7).build() gives keys 5 and 7 set to true, and a later
        // add fails the state check.
        Checks3.checkState(!this.busy);
        ((SparseBooleanArray) target).append(key, true);
        return this;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // busy stays set while closing, so a close event raised during the popup dismissal below
        // returns at once instead of recursing.
        if (busy) {
            return;
        }
        busy = true;
        ActionMenuView actionMenuView = ((ToolbarActionBarHost) target).decorToolbar.toolbar.menuView;
        if (actionMenuView != null) {
            ActionMenuPopupPresenter presenter = actionMenuView.mPresenter;
            if (presenter != null) {
                presenter.dismissPopupMenus();
            }
        }
        // 108 is the feature id of the support action bar panel
        ((ToolbarActionBarHost) target).windowCallback.onPanelClosed(108, menu);
        busy = false;
    }

    public FlagSet build() {
        Checks3.checkState(!busy);
        // Setting busy here means later add or build calls fail their state check.
        busy = true;
        return new FlagSet((SparseBooleanArray) target, null);
    }

    public synchronized boolean takeFlag() {
        // Reads the flag and clears it under the object's lock, so only one caller sees true for
        // each time it was set.
        boolean wasSet = busy;
        busy = false;
        return wasSet;
    }

    public synchronized boolean tryAcquire() {
        if (busy) {
            return false;
        }
        busy = true;
        // notifyAll wakes any thread waiting on this object's monitor for the flag to be set.
        notifyAll();
        return true;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ((ToolbarActionBarHost) target).windowCallback.onMenuOpened(108, menu);
        // Returning true reports the submenu as handled once the window callback has been told it
        // opened.
        return true;
    }

    public MenuCallbackHolder(ConfigProvider target) {
        this.target = target;
    }

    public MenuCallbackHolder(boolean busy, String id) {
        this.busy = busy;
        this.target = id;
    }

    public MenuCallbackHolder(ToolbarActionBarHost host) {
        this.target = host;
    }
}
