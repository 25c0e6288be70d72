/*
 * Holds a version number with an array of font info entries. The array reference is stored exactly
 * as passed.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class TypedArrayHolder {
    public final int version;
    public final FontInfo[] items;

    @Deprecated
    public TypedArrayHolder(int version, FontInfo[] items) {
        this.version = version;
        this.items = items;
    }
}
