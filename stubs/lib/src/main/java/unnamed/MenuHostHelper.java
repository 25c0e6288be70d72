package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stands for androidx.core.view.MenuHostHelper: the providers that add items to a menu. */
public final class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProvider> mMenuProviders = new CopyOnWriteArrayList<>();

    public void addMenuProvider(MenuProvider provider) {
        mMenuProviders.add(provider);
    }

    public void removeMenuProvider(MenuProvider provider) {
        mMenuProviders.remove(provider);
    }
}
