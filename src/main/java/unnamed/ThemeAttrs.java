/*
 * Exposes a one-element int array as a static constant, so every caller reads the same array
 * instance.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] themeAttrIds = new int[]{2130969480};
}
