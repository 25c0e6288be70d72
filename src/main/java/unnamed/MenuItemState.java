/*
 * Holds the attributes of one menu item while a menu is inflated, then applies them to a MenuItem.
 * The constructor sets the group fields to defaults: id, category, order and checkable 0, visible
 * and enabled true. Callers fill in the item fields before calling addSubMenu or
 * applyItemAttributes. applyItemAttributes pushes the stored state onto the item, using
 * SupportMenuItem methods when the item implements that interface and the platform methods on API
 * 26 or higher otherwise. instantiate creates action view classes by name through reflection.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.lang.reflect.Constructor;

public class MenuItemState {
    public CharSequence title;
    public char alphabeticShortcut;
    public char numericShortcut;
    public int iconResId;
    public int showAsAction;
    public boolean enabled;
    public int alphabeticModifiers;
    public boolean hasSubMenu;
    public Menu menu;
    public String actionViewClassName;
    public int numericModifiers;
    public boolean checked;
    public int checkableBehavior;
    public SupportActionProvider actionProvider;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public CharSequence contentDescription;
    public boolean groupVisible;
    public CharSequence tooltipText;
    public int order;
    public int itemId;
    public final MenuInflaterHelper menuWrapper;
    public String itemClickMethodName;
    public int actionViewLayoutRes;
    public int groupCheckable;
    public CharSequence titleCondensed;
    public boolean visible;
    public int groupOrder;
    public int groupCategory;
    public boolean groupEnabled;
    public int groupId;

    public MenuItemState(MenuInflaterHelper menuWrapper, Menu menu) {
        this.menuWrapper = menuWrapper;
        this.iconTintList = null;
        this.iconTintMode = null;
        this.menu = menu;
        this.groupId = 0;
        this.groupCategory = 0;
        this.groupOrder = 0;
        this.groupCheckable = 0;
        this.groupVisible = true;
        this.groupEnabled = true;
    }

    /**
     * Loads className through the context's class loader without initializing it, finds the public
     * constructor matching classTypes, and calls it with objects. Any failure, such as a missing
     * class, no matching constructor or a throwing constructor, is logged and returns null, so
     * callers must cope with a null result.
     */
    public final Object instantiate(String className, Class[] classTypes, Object[] objects) {
        try {
            Class<?> clazz = Class.forName(className, false, menuWrapper.context.getClassLoader());
            Constructor<?> constructor = clazz.getConstructor(classTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(objects);
        } catch (Exception e) {
            Log.w("SupportMenuInflater", "Cannot instantiate class: " + className, e);
            return null;
        }
    }

    /**
     * Records that a sub-menu was made, adds it under the current group id, item id, order and
     * title, and then applies the stored attributes to the item that stands for it in the parent
     * menu.
     */
    public SubMenu addSubMenu() {
        hasSubMenu = true;
        SubMenu subMenu = menu.addSubMenu(groupId, itemId, order, title);
        applyItemAttributes(subMenu.getItem());

        return subMenu;
    }

    public final void applyItemAttributes(MenuItem menuItem) {
        // checkableBehavior 0 means not checkable. A value of 1 or more makes the item checkable,
        // and 2 or more also requests exclusive checking below.
        menuItem.setChecked(checked)
                .setVisible(visible)
                .setEnabled(enabled)
                .setCheckable(checkableBehavior >= 1)
                .setTitleCondensed(titleCondensed)
                .setIcon(iconResId);

        // A negative showAsAction leaves the item's own setting untouched.
        if (showAsAction >= 0) {
            menuItem.setShowAsAction(showAsAction);
        }

        if (itemClickMethodName != null) {
            // An item that names a click method throws IllegalStateException in a restricted
            // context instead of getting a listener.
            if (menuWrapper.context.isRestricted()) {
                throw new IllegalStateException("The android:onClick attribute cannot be used within a restricted context");
            }
            Object obj = MenuClickListenerHelper.DEFAULT_TARGET;
            MenuInflaterHelper menuWrapper = this.menuWrapper;
            // The click target is created once, on first need, and then reused for later items of
            // the same MenuInflaterHelper.
            if (menuWrapper.clickTarget == null) {
                menuWrapper.clickTarget = menuWrapper.createClickTarget(menuWrapper.context);
            }
            menuItem.setOnMenuItemClickListener(new MenuClickListenerHelper(menuWrapper.clickTarget, itemClickMethodName));
        }

        if (checkableBehavior >= 2) {
            // Exclusive checking is set directly on MenuItemImpl2, through reflection on the
            // wrapped item of a MenuItemWrapper, and skipped for any other item type. Reflection
            // failures are only logged.
            if (menuItem instanceof MenuItemImpl2) {
                ((MenuItemImpl2) menuItem).setExclusiveCheckable(true);
            } else if (menuItem instanceof MenuItemWrapper) {
                MenuItemWrapper wrapper = (MenuItemWrapper) menuItem;
                try {
                    // The Method is looked up once and cached on the wrapper, so later items skip
                    // the lookup.
                    if (wrapper.setExclusiveCheckableMethod == null) {
                        wrapper.setExclusiveCheckableMethod = wrapper.wrappedItem.getClass()
                                .getDeclaredMethod("setExclusiveCheckable", boolean.class);
                    }
                    wrapper.setExclusiveCheckableMethod.invoke(wrapper.wrappedItem, Boolean.TRUE);
                } catch (Exception e) {
                    Log.w("MenuItemWrapper", "Error while calling setExclusiveCheckable", e);
                }
            }
        }

        boolean actionViewSpecified = false;
        if (actionViewClassName != null) {
            // If instantiate returns null, setActionView receives null, but actionViewSpecified is
            // still set, so any layout resource is then ignored.
            menuItem.setActionView((View) instantiate(actionViewClassName,
                    MenuInflaterHelper.CONSTRUCTOR_SIGNATURE, menuWrapper.constructorArgs));
            actionViewSpecified = true;
        }

        // A class name takes precedence over a layout resource: when both are set, the class is
        // used and a warning is logged.
        if (actionViewLayoutRes > 0) {
            if (!actionViewSpecified) {
                menuItem.setActionView(actionViewLayoutRes);
            } else {
                Log.w("SupportMenuInflater", "Ignoring attribute 'itemActionViewLayout'. Action view already specified.");
            }
        }

        // Action providers are applied only to SupportMenuItem; any other item just gets a
        // warning.
        if (actionProvider != null) {
            if (menuItem instanceof SupportMenuItem) {
                ((SupportMenuItem) menuItem).setSupportActionProvider(actionProvider);
            } else {
                Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
            }
        }

        CharSequence description = contentDescription;

        // Below API 26, a plain platform item gets no content description. The tooltip and both
        // shortcuts below follow the same rule.
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setContentDescription(description);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setContentDescription(description);
        }

        CharSequence tooltip = tooltipText;

        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setTooltipText(tooltip);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setTooltipText(tooltip);
        }

        char alphaShortcut = alphabeticShortcut;
        int alphaModifiers = alphabeticModifiers;

        // Each shortcut character is applied together with its modifier mask.
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setAlphabeticShortcut(alphaShortcut, alphaModifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setAlphabeticShortcut(alphaShortcut, alphaModifiers);
        }

        char numShortcut = numericShortcut;
        int numModifiers = numericModifiers;

        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setNumericShortcut(numShortcut, numModifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setNumericShortcut(numShortcut, numModifiers);
        }

        PorterDuff.Mode tintMode = iconTintMode;
        // Unlike the description and tooltip, which are applied even when null, tint mode and tint
        // list are applied only when set, so null leaves the item's existing tint.
        if (tintMode != null) {
            if (menuItem instanceof SupportMenuItem) {
                ((SupportMenuItem) menuItem).setIconTintMode(tintMode);
            } else if (Build.VERSION.SDK_INT >= 26) {
                menuItem.setIconTintMode(tintMode);
            }
        }

        ColorStateList tintList = iconTintList;
        if (tintList != null) {
            if (menuItem instanceof SupportMenuItem) {
                ((SupportMenuItem) menuItem).setIconTintList(tintList);
            } else if (Build.VERSION.SDK_INT >= 26) {
                menuItem.setIconTintList(tintList);
            }
        }
    }
}
