/*
 * Standalone menu item that keeps all of its own state. Checkable, checked, enabled and hidden are
 * bits in flags, shortcuts are stored with normalized modifiers, and icon tinting is reapplied
 * whenever the icon or its tint changes. Action views, action providers and expand listeners throw
 * UnsupportedOperationException, while click listeners and show-as-action settings are accepted
 * and ignored. The item always reports the home id, group 0 and order 0, and it has no submenu.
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
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements CompatMenuItem {

    public Context context;
    /**
     * Bit set: 1 checkable, 2 checked, 8 hidden, 16 enabled. It starts at 16, so a new item is
     * enabled, visible, unchecked and not checkable.
     */
    public int flags;
    public int alphabeticModifiers;
    public int numericModifiers;

    public char alphabeticShortcut;
    public char numericShortcut;

    public Intent intent;
    public CharSequence title;
    public CharSequence titleCondensed;

    public Drawable icon;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * These flags are set once a tint list or mode is given and are never cleared; applyIconTint
     * applies only the parts marked here.
     */
    public boolean hasIconTint;
    public boolean hasIconTintMode;

    public CharSequence contentDescription;
    public CharSequence tooltipText;

    /**
     * group, id and categoryOrder are not stored, which is why getGroupId, getItemId and getOrder
     * return fixed values.
     */
    public MenuItemImpl(Context context, int group, int id, int categoryOrder, CharSequence title) {
        this.flags = 16;
        this.alphabeticModifiers = 4096;
        this.numericModifiers = 4096;
        this.iconTintList = null;
        this.iconTintMode = null;
        this.hasIconTint = false;
        this.hasIconTintMode = false;
        this.context = context;
        this.title = title;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public CompatMenuItem setContentDescriptionCompat(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public CompatMenuItem setTooltipTextCompat(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public SupportActionProvider getActionProviderCompat() {
        return null;
    }

    @Override
    public CompatMenuItem setActionProviderCompat(SupportActionProvider actionProvider) {
        // Compat action providers are not supported, and getActionProviderCompat always returns
        // null.
        throw new UnsupportedOperationException();
    }

    public final void applyIconTint() {
        if (icon == null) return;

        // The icon is left as given until a tint list or mode has been set. After that it is
        // mutated first, so the tint does not reach other drawables sharing its state.
        if (hasIconTint || hasIconTintMode) {
            icon = icon.mutate();
            if (hasIconTint) {
                icon.setTintList(iconTintList);
            }
            if (hasIconTintMode) {
                icon.setTintMode(iconTintMode);
            }
        }
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public int getItemId() {
        return android.R.id.home;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set.
        return (titleCondensed == null)? title: titleCondensed;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return (flags & 1) != 0;
    }

    @Override
    public boolean isChecked() {
        return (flags & 2) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    @Override
    public boolean isVisible() {
        // Visibility is stored inverted, so a set bit 8 means hidden.
        return (flags & 8) == 0;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(View actionView) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Alphabetic shortcuts are stored lowercase, so 'A' and 'a' give the same shortcut.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Clears bit 1, then sets it from the argument and leaves the other bits alone;
        // setCheckable(true) on a new item turns 16 into 17.
        flags = (flags & ~1) | (checkable? 1: 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & ~2) | (checked? 2: 0);
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~16) | (enabled? 16: 0);
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        // Reapplies the tint so that a tint set before the icon still takes effect on it.
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList iconTintList) {
        this.iconTintList = iconTintList;
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode iconTintMode) {
        this.iconTintMode = iconTintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        // Numeric shortcuts are kept as given, unlike alphabetic ones, which are lowercased.
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        // The listener is not stored, so no click listener set here is ever called.
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        titleCondensed = title;
        return this;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Visible clears bit 8 and hidden sets it; setVisible(false) on a new item turns 16 into
        // 24.
        flags = (flags & ~8) | (visible? 0: 8);
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        // Meta state is normalized through KeyEvent before it is stored, as in the other modifier
        // setters.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Resolves the string resource through the stored context, so the context must be non-null
        // here.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconResID) {
        // Touches the helper class so its static state is set up first
        Object lock = ContextSupport.lock;
        // Loads the drawable with the stored context and then reapplies any tint already set.
        icon = DrawableLoader.getDrawable(context, iconResID);
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        // Sets both shortcuts in one call: the numeric one as given, the alphabetic one
        // lowercased, and both modifier sets normalized.
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public int getGroupId() {
        return 0;
    }
}
