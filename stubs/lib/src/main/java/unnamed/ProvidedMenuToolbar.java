package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Stands for appcompat's Toolbar with menu-provider support (its mProvidedMenuItems,
 * mMenuHostHelper and getCurrentMenuItems are package-private/private there): the items the
 * providers added last are kept so DispatchRunnable2 kind 0 can replace them.
 */
public class ProvidedMenuToolbar extends Toolbar {
    public ArrayList<MenuItem> mProvidedMenuItems = new ArrayList<>();
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

    public ProvidedMenuToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrayList<MenuItem> getCurrentMenuItems() {
        ArrayList<MenuItem> items = new ArrayList<>();
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        return items;
    }
}
