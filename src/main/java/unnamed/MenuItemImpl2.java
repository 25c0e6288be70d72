/*
 * Implements a menu item that keeps its state in plain fields and a bit mask, and after most
 * changes calls its owning menu's p method. It passes true for changes to action views, providers,
 * show-as-action and visibility, and false for other changes. Icons are resolved lazily: a
 * resource id is loaded on the first getIcon and then cached, and tint is applied once per change
 * by applyIconTint. Action views come either from setActionView or lazily from a
 * SupportActionProvider. The platform ActionProvider accessors throw. Checking an item in an
 * exclusive group walks the menu's item list and unchecks the other checkable items in that group.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewDebug;
import android.widget.LinearLayout;

public final class MenuItemImpl2 implements SupportMenuItem {
    public androidx.appcompat.view.menu.a menu;
    public SupportSubMenu subMenu;
    public final int itemId;
    public final int groupId;
    public final int ordering;
    /**
     * Returned by getOrder.
     */
    public final int categoryOrder;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Intent intent;
    public char numericShortcut;
    /**
     * Modifier mask for numericShortcut. It starts at 4096, which is KeyEvent.META_CTRL_ON, and is
     * passed through KeyEvent.normalizeMetaState whenever a setter supplies modifiers.
     */
    public int numericModifiers;
    public char alphabeticShortcut;
    public int alphabeticModifiers;
    public Drawable icon;
    /**
     * Nonzero only while an icon resource is waiting to be loaded. getIcon loads it once, stores
     * the drawable in icon and resets this to 0.
     */
    public int iconResId;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * hasIconTint and hasIconTintMode record that a tint list or mode was set, even a null one.
     * iconNeedsTint is raised by any icon or tint change and cleared once applyIconTint has tinted
     * the drawable.
     */
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public boolean iconNeedsTint;
    public MenuItem.OnMenuItemClickListener clickListener;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    /**
     * Bit mask: 1 checkable, 2 checked, 4 exclusive in its group, 8 hidden, 16 enabled, 32 action
     * button. The constructor's value of 16 makes a new item enabled, visible and unchecked.
     */
    public int flags;
    /**
     * The low two bits choose never (0), if room (1) or always (2). Bit 8 lets the action view
     * expand and collapse.
     */
    public int showAsAction;
    public SupportActionProvider actionProvider;
    public View actionView;
    public MenuItem.OnActionExpandListener actionExpandListener;
    public boolean actionViewExpanded;
    public ContextMenu.ContextMenuInfo menuInfo;

    /**
     * showAsAction is assigned twice, first the default 0 and then the given value. The given
     * value is stored without the check that setShowAsAction applies.
     */
    public MenuItemImpl2(androidx.appcompat.view.menu.a menu, int group, int id, int categoryOrder, int ordering, CharSequence title, int showAsAction) {
        this.numericModifiers = 4096;
        this.alphabeticModifiers = 4096;
        this.iconResId = 0;
        this.iconTintList = null;
        this.iconTintMode = null;
        this.hasIconTint = false;
        this.hasIconTintMode = false;
        this.iconNeedsTint = false;
        this.flags = 16;
        this.showAsAction = 0;
        this.actionViewExpanded = false;
        this.menu = menu;
        this.categoryOrder = categoryOrder;
        this.groupId = group;
        this.itemId = id;
        this.ordering = ordering;
        this.title = title;
        this.showAsAction = showAsAction;
    }

    /**
     * Appends title only when every bit of mask is set in flag. For example, flag 6 with mask 2
     * appends (6 & 2 = 2), but flag 6 with mask 10 does not (6 & 10 = 2, not 10).
     */
    public static void appendIfFlagSet(StringBuilder sb, int flag, int mask, String title) {
        if ((flag & mask) == mask) {
            sb.append(title);
        }
    }

    @Override
    public SupportActionProvider getSupportActionProvider() {
        return this.actionProvider;
    }

    @Override
    public SupportMenuItem setSupportActionProvider(SupportActionProvider actionProvider) {
        // Clears the old provider's visibility listener before it is replaced.
        SupportActionProvider supportActionProvider = this.actionProvider;
        if (supportActionProvider != null) {
            supportActionProvider.visibilityListener = null;
        }
        // Dropping the cached action view makes getActionView ask the new provider for one.
        this.actionView = null;
        this.actionProvider = actionProvider;
        this.menu.p(true);
        SupportActionProvider supportActionProvider2 = this.actionProvider;
        if (supportActionProvider2 != null) {
            // Sets a RetryPolicy built around this item as the new provider's visibility listener.
            supportActionProvider2.setVisibilityListener(new RetryPolicy(this));
        }
        return this;
    }

    @Override
    public SupportMenuItem setContentDescriptionCompat(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        this.menu.p(false);
        return this;
    }

    @Override
    public SupportMenuItem setTooltipTextCompat(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public boolean collapseActionView() {
        // Collapsing applies only when showAsAction has bit 8. With no action view there is
        // nothing to collapse, so the method returns true.
        if ((this.showAsAction & 8) == 0) {
            return false;
        }
        if (this.actionView == null) {
            return true;
        }
        MenuItem.OnActionExpandListener onActionExpandListener = this.actionExpandListener;
        // The listener can veto the collapse by returning false. If there is no listener or it
        // agrees, the menu's d call gives the result.
        if (onActionExpandListener == null || onActionExpandListener.onMenuItemActionCollapse(this)) {
            return this.menu.d(this);
        }
        return false;
    }

    @Override // android.view.MenuItem
    public boolean expandActionView() {
        // canExpandActionView may create and cache the action view from the provider as a side
        // effect.
        if (!canExpandActionView()) {
            return false;
        }
        MenuItem.OnActionExpandListener onActionExpandListener = this.actionExpandListener;
        // The listener can veto the expansion by returning false. Otherwise the menu's f call
        // gives the result.
        if (onActionExpandListener == null || onActionExpandListener.onMenuItemActionExpand(this)) {
            return this.menu.f(this);
        }
        return false;
    }

    /**
     * Mutates the drawable before tinting so the tint does not change other users of the same
     * drawable state. It runs only when a tint list or mode was set and a change happened since
     * the last tint. It then clears iconNeedsTint, so repeated getIcon calls return the drawable
     * as is.
     */
    public final Drawable applyIconTint(Drawable icon) {
        if (icon != null && this.iconNeedsTint && (this.hasIconTint || this.hasIconTintMode)) {
            icon = icon.mutate();
            if (this.hasIconTint) {
                icon.setTintList(this.iconTintList);
            }
            if (this.hasIconTintMode) {
                icon.setTintMode(this.iconTintMode);
            }
            this.iconNeedsTint = false;
        }
        return icon;
    }

    @Override // android.view.MenuItem
    public ActionProvider getActionProvider() {
        // Only the support provider is kept, so the platform accessor always throws.
        throw new UnsupportedOperationException("This is not supported, use MenuItemCompat.getActionProvider()");
    }

    @Override // android.view.MenuItem
    public View getActionView() {
        View view = this.actionView;
        if (view != null) {
            return view;
        }
        SupportActionProvider supportActionProvider = this.actionProvider;
        if (supportActionProvider != null) {
            // Creates the action view on first request and caches it in actionView.
            this.actionView = supportActionProvider.onCreateActionView(this);
            return this.actionView;
        }
        return null;
    }

    @Override // android.view.MenuItem
    public char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    public char getShortcut() {
        // The menu's n result decides whether the alphabetic or the numeric shortcut is returned.
        return this.menu.n() ? this.alphabeticShortcut : this.numericShortcut;
    }

    @Override // android.view.MenuItem
    public int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    @Override // android.view.MenuItem
    public CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override // android.view.MenuItem
    public int getGroupId() {
        return this.groupId;
    }

    @Override // android.view.MenuItem
    public Drawable getIcon() {
        Drawable drawable = this.icon;
        if (drawable != null) {
            // A set drawable takes priority over a resource id; setIcon(Drawable) also zeroes
            // iconResId.
            return applyIconTint(drawable);
        }
        if (this.iconResId == 0) {
            return null;
        }
        // Loads the resource once from the menu's a_12 context. Resetting iconResId makes later
        // calls take the cached-drawable branch.
        Drawable loadDrawable = ResourcesCompatHelper.loadDrawable(this.menu.a_12, this.iconResId);
        this.iconResId = 0;
        this.icon = loadDrawable;
        return applyIconTint(loadDrawable);
    }

    @Override // android.view.MenuItem
    public ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    @Override // android.view.MenuItem
    public PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    @Override // android.view.MenuItem
    public Intent getIntent() {
        return this.intent;
    }

    @Override // android.view.MenuItem
    @ViewDebug.CapturedViewProperty
    public int getItemId() {
        return this.itemId;
    }

    @Override // android.view.MenuItem
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return this.menuInfo;
    }

    @Override // android.view.MenuItem
    public int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override // android.view.MenuItem
    public char getNumericShortcut() {
        return this.numericShortcut;
    }

    @Override // android.view.MenuItem
    public int getOrder() {
        return this.categoryOrder;
    }

    @Override // android.view.MenuItem
    public SubMenu getSubMenu() {
        return this.subMenu;
    }

    @Override // android.view.MenuItem
    @ViewDebug.CapturedViewProperty
    public CharSequence getTitle() {
        return this.title;
    }

    @Override // android.view.MenuItem
    public CharSequence getTitleCondensed() {
        CharSequence charSequence = this.titleCondensed;
        // Falls back to the full title when no condensed title is set.
        return charSequence != null ? charSequence : this.title;
    }

    @Override // android.view.MenuItem
    public CharSequence getTooltipText() {
        return this.tooltipText;
    }

    @Override // android.view.MenuItem
    public boolean hasSubMenu() {
        return this.subMenu != null;
    }

    @Override // android.view.MenuItem
    public boolean isActionViewExpanded() {
        return this.actionViewExpanded;
    }

    @Override // android.view.MenuItem
    public boolean isCheckable() {
        return (this.flags & 1) == 1;
    }

    @Override // android.view.MenuItem
    public boolean isChecked() {
        return (this.flags & 2) == 2;
    }

    @Override // android.view.MenuItem
    public boolean isEnabled() {
        // Enabled is bit 16, which the constructor sets.
        return (this.flags & 16) != 0;
    }

    @Override // android.view.MenuItem
    public boolean isVisible() {
        SupportActionProvider supportActionProvider = this.actionProvider;
        // Bit 8 always hides the item. A provider that overrides item visibility can hide it as
        // well, but it cannot show an item whose bit 8 is set.
        return (supportActionProvider == null || !supportActionProvider.overridesItemVisibility()) ? (this.flags & 8) == 0 : (this.flags & 8) == 0 && this.actionProvider.isVisible();
    }

    public boolean canExpandActionView() {
        // Requires bit 8 of showAsAction and an action view. If the view is missing it is created
        // from the provider and cached, so this check can change state.
        if ((this.showAsAction & 8) == 0) {
            return false;
        }
        if (this.actionView == null) {
            SupportActionProvider supportActionProvider = this.actionProvider;
            if (supportActionProvider != null) {
                this.actionView = supportActionProvider.onCreateActionView(this);
            }
        }
        return this.actionView != null;
    }

    @Override // android.view.MenuItem
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        // As with the getter, only the support provider is accepted.
        throw new UnsupportedOperationException("This is not supported, use MenuItemCompat.setActionProvider()");
    }

    public SupportMenuItem setActionViewInternal(View view) {
        // Setting a view replaces any provider.
        this.actionView = view;
        this.actionProvider = null;
        // A view without an id (-1, View.NO_ID) takes the item id when that id is positive. For
        // example, item 5 gives the view id 5, while item 0 leaves it at -1.
        if (view != null && view.getId() == -1) {
            int i = this.itemId;
            if (i > 0) {
                view.setId(i);
            }
        }
        this.menu.d_2 = true;
        this.menu.p(true);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Returns early when the char equals the stored one. Stored alphabetic shortcuts are
        // always lowercased.
        if (this.alphabeticShortcut == alphaChar) {
            return this;
        }
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setCheckable(boolean checkable) {
        int i = this.flags;
        // -2 is ~1, so this replaces only the checkable bit and keeps all others. p is called only
        // when the mask actually changed.
        int i2 = (checkable ? 1 : 0) | (i & (-2));
        this.flags = i2;
        if (i != i2) {
            this.menu.p(false);
        }
        return this;
    }

    public void setCheckedInternal(boolean checked) {
        int i = this.flags;
        // -3 is ~2, so this clears the checked bit and sets it again if needed. For example, flags
        // 19 (16+2+1) unchecked become 17. p is called only on a change.
        int i2 = (i & (-3)) | (checked ? 2 : 0);
        this.flags = i2;
        if (i != i2) {
            this.menu.p(false);
        }
    }

    public void setExclusiveCheckable(boolean exclusive) {
        // -5 is ~4; this changes exclusive-group membership without calling p.
        this.flags = (exclusive ? 4 : 0) | (this.flags & (-5));
    }

    @Override // android.view.MenuItem
    public MenuItem setChecked(boolean checked) {
        if ((this.flags & 4) != 0) {
            // Exclusive group: check this item and uncheck the other checkable items of the group.
            androidx.appcompat.view.menu.a menu = this.menu;
            int groupId = getGroupId();
            // The size is read once. The loop is bracketed by the menu's A and z calls.
            int size = menu.a_14.size();
            menu.A();
            for (int i = 0; i < size; i++) {
                MenuItemImpl2 item = (MenuItemImpl2) menu.a_14.get(i);
                // Only items in the same group that are both exclusive and checkable are touched.
                // The checked argument is not used here, so this item always ends up checked and
                // its peers unchecked.
                if (item.groupId == groupId && (item.flags & 4) != 0 && item.isCheckable()) {
                    item.setCheckedInternal(item == this);
                }
            }
            menu.z();
        } else {
            // Items that are not exclusive take the argument directly.
            setCheckedInternal(checked);
        }
        return this;
    }

    public void setActionButton(boolean isActionButton) {
        if (isActionButton) {
            // Bit 32 marks an action button; -33 is ~32 and clears only that bit.
            this.flags |= 32;
        } else {
            this.flags &= -33;
        }
    }

    @Override // android.view.MenuItem
    public MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setEnabled(boolean enabled) {
        // Sets or clears bit 16; -17 is ~16.
        if (enabled) {
            this.flags |= 16;
        } else {
            this.flags &= -17;
        }
        this.menu.p(false);
        return this;
    }

    public boolean setVisibleInternal(boolean shown) {
        int i = this.flags;
        // Hidden is stored as bit 8 being set, so shown=true clears it; -9 is ~8. The method
        // returns whether the mask changed, so callers can skip work when nothing changed.
        int i2 = (shown ? 0 : 8) | (i & (-9));
        this.flags = i2;
        return i != i2;
    }

    @Override // android.view.MenuItem
    public MenuItem setIcon(Drawable icon) {
        // Clearing iconResId stops getIcon from loading a resource over this drawable.
        this.iconResId = 0;
        this.icon = icon;
        this.iconNeedsTint = true;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        // The flag is set even for a null list, so applyIconTint then applies null as the tint.
        this.hasIconTint = true;
        this.iconNeedsTint = true;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        this.hasIconTintMode = true;
        this.iconNeedsTint = true;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        if (this.alphabeticShortcut == alphaChar && this.alphabeticModifiers == alphaModifiers) {
            return this;
        }
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        // The character is lowercased and the modifiers are normalized, matching the stored form
        // used by other setters.
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        this.actionExpandListener = listener;
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        this.clickListener = menuItemClickListener;
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        if (this.numericShortcut == numericChar && this.numericModifiers == numericModifiers) {
            return this;
        }
        this.numericShortcut = numericChar;
        // Unlike the alphabetic setters, the numeric char is stored without case change.
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public void setShowAsAction(int actionEnum) {
        // Only the low two bits choose placement; the value 3 would mean two placements at once,
        // so it throws. Other bits such as 8 pass through, so 10 (2 | 8) is accepted.
        int i = actionEnum & 3;
        if (i != 0 && i != 1 && i != 2) {
            throw new IllegalArgumentException("SHOW_AS_ACTION_ALWAYS, SHOW_AS_ACTION_IF_ROOM, and SHOW_AS_ACTION_NEVER are mutually exclusive.");
        }
        this.showAsAction = actionEnum;
        // A placement change also sets the menu's d_2 field, as setActionViewInternal does.
        this.menu.d_2 = true;
        this.menu.p(true);
    }

    @Override // android.view.MenuItem
    public MenuItem setShowAsActionFlags(int actionEnum) {
        setShowAsAction(actionEnum);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        // This variant keeps the existing modifier masks.
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        this.menu.p(false);
        // Keeps any submenu's header in step with the item's title.
        SupportSubMenu supportSubMenu = this.subMenu;
        if (supportSubMenu != null) {
            supportSubMenu.setHeaderTitle(title);
        }
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setVisible(boolean visible) {
        // Only a real visibility change sets the menu's c field and calls p(true).
        if (setVisibleInternal(visible)) {
            androidx.appcompat.view.menu.a menu = this.menu;
            menu.c = true;
            menu.p(true);
        }
        return this;
    }

    public String toString() {
        // Returns null rather than a string when no title is set.
        CharSequence charSequence = this.title;
        if (charSequence != null) {
            return charSequence.toString();
        }
        return null;
    }

    public boolean shouldShowIcon() {
        // True only when the menu's o check passes and the shortcut chosen by getShortcut is
        // nonzero.
        return this.menu.o() && getShortcut() != 0;
    }

    public boolean isActionButton() {
        return (this.flags & 32) == 32;
    }

    @Override // android.view.MenuItem
    public MenuItem setActionView(View view) {
        setActionViewInternal(view);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setNumericShortcut(char numericChar) {
        if (this.numericShortcut == numericChar) {
            return this;
        }
        this.numericShortcut = numericChar;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setActionView(int resId) {
        Context context = this.menu.a_12;
        // The throwaway LinearLayout serves as the parent only so the layout's params are
        // resolved; with attachToRoot false, the view is not added to it.
        setActionViewInternal(LayoutInflater.from(context).inflate(resId, new LinearLayout(context), false));
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setIcon(int iconResId) {
        // Clearing icon makes the next getIcon load from this id; an id of 0 leaves the item with
        // no icon.
        this.icon = null;
        this.iconResId = iconResId;
        this.iconNeedsTint = true;
        this.menu.p(false);
        return this;
    }

    @Override // android.view.MenuItem
    public MenuItem setTitle(int title) {
        // Resolves the string from the menu's a_12 context, then runs the full setTitle path,
        // including the submenu header.
        setTitle(this.menu.a_12.getString(title));
        return this;
    }
}
