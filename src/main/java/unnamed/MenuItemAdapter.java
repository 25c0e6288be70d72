/*
 * Adapts a menu's item list for a list view while hiding the item referenced by a_8, whose index
 * is cached in checkedItemPosition. The cache is recomputed at construction and on every
 * notifyDataSetChanged. Both getCount and getItem shift around it, so they agree only while the
 * cache matches the list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lansavio.mobile.R;

import java.util.ArrayList;
import java.util.Objects;

public class MenuItemAdapter extends BaseAdapter {
    public final ExpandedMenuPresenter menuView;
    /**
     * A value of -1 means no item is hidden, so counts and positions pass through unchanged.
     */
    public int checkedItemPosition = -1;

    public MenuItemAdapter(ExpandedMenuPresenter presenter) {
        this.menuView = presenter;
        this.updateCheckedPosition();
    }

    public void updateCheckedPosition() {
        androidx.appcompat.view.menu.a menu = this.menuView.menu;
        MenuItemImpl2 expandedItem = menu.a_8;
        if (expandedItem != null) {
            menu.i();
            ArrayList items = menu.d;
            int count = items.size();

            for(int index = 0; index < count; ++index) {
                if ((MenuItemImpl2)items.get(index) == expandedItem) {
                    this.checkedItemPosition = index;
                    return;
                }
            }
        }

        // Reached when a_8 is null or when no list entry is that same instance, since the loop
        // compares by identity.
        this.checkedItemPosition = -1;
    }

    @Override
    public MenuItemImpl2 getItem(int position) {
        androidx.appcompat.view.menu.a menu = this.menuView.menu;
        menu.i();
        ArrayList items = menu.d;
        Objects.requireNonNull(this.menuView);
        int adjusted = position + 0;
        position = adjusted;
        // Skip over the expanded item, which is not listed
        if (this.checkedItemPosition >= 0) {
            position = adjusted;
            if (adjusted >= this.checkedItemPosition) {
                position = adjusted + 1;
            }
        }

        return (MenuItemImpl2)items.get(position);
    }

    @Override
    public int getCount() {
        androidx.appcompat.view.menu.a menu = this.menuView.menu;
        menu.i();
        int size = menu.d.size();
        Objects.requireNonNull(this.menuView);
        int count = size + 0;
        if (this.checkedItemPosition >= 0) {
            count = count - 1;
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        var view = convertView;
        // A passed-in row is reused without inflating, but either way the view must be an
        // androidx.appcompat.view.menu.b.a, or the cast below throws.
        if (convertView == null) {
            view = this.menuView.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }

        androidx.appcompat.view.menu.b.a itemView = (androidx.appcompat.view.menu.b.a)view;
        itemView.b(this.getItem(position), 0);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The hidden index is refreshed before listeners are notified, so they read counts that
        // match the current list.
        this.updateCheckedPosition();
        super.notifyDataSetChanged();
    }
}
