/*
 * Adapts a MenuItem.OnActionExpandListener: each expand or collapse callback passes its item
 * through itemWrapper.unwrap, forwards the result to the wrapped listener and returns that
 * listener's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener expandListener;
    public final MenuItemWrapper itemWrapper;

    public ExpandListenerWrapper(MenuItemWrapper itemWrapper, MenuItem.OnActionExpandListener expandListener) {
        this.itemWrapper = itemWrapper;
        this.expandListener = expandListener;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return this.expandListener.onMenuItemActionCollapse(this.itemWrapper.unwrap(item));
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return this.expandListener.onMenuItemActionExpand(this.itemWrapper.unwrap(item));
    }
}
