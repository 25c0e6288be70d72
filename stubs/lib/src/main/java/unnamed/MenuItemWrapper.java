package unnamed;

import android.view.MenuItem;
import java.lang.reflect.Method;

/** Stands for AppCompat's package-private MenuItemWrapperICS: a framework MenuItem wrapped for the support menu code. */
public class MenuItemWrapper {
    public final MenuItem wrappedItem;
    public Method setExclusiveCheckableMethod;

    public MenuItemWrapper(MenuItem wrappedItem) {
        this.wrappedItem = wrappedItem;
    }

    /** The item the listeners are given for a framework callback's item: that item itself. */
    public MenuItem unwrap(MenuItem item) {
        return item;
    }
}
