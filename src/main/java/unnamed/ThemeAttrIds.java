/*
 * Holds three fixed arrays of attribute identifiers, shared as static fields.
 */
package unnamed;

public abstract class ThemeAttrIds {
    public static final int[] themeAttrs = {16842755, 2130968576, 2130968863, 2130968864, 2130969517};
    public static final int[] styleAttrs = {2130969274};
    public static final int[] optionAttrs = {2130969012};
}
