/*
 * Fixed sets of attribute ids for reading styled attributes; order matters, because
 * styled-attribute lookups return values by position within the array passed in.
 */
package unnamed;

public abstract class StyleableAttrs2 {

    public static final int[] themeAttrs = {16843173, 16843551, 16844359, 2130968625, 2130969097};
    public static final int[] layoutAttrs = {2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968993, 2130969002, 2130969003,
            2130969004, 2130969613};
    public static final int[] viewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    /**
     * Its first id also appears first in themeAttrs.
     */
    public static final int[] colorAttrs = {16843173, 16844052};
}
