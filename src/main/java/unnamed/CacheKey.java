/*
 * Immutable key that combines a uid, an ad group uid, window and ad indices, start and end
 * positions in microseconds, flags and a type. It compares and hashes these values field by field,
 * so two instances built from the same values are equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final int type;
    public final Object uid;
    public final int flags;
    public final int windowIndex;
    public final int adIndex;
    public final Object adGroupUid;
    public final long startPositionUs;
    public final long endPositionUs;

    static {
        KeyCreator creator = KeyCreator.DEFAULT;
    }

    /**
     * Compares the primitive fields first and the two object fields last, so most mismatches end
     * before NullSafeEquality is called.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (CacheKey.class == obj.getClass()) {
                CacheKey cacheKey = (CacheKey) obj;
                return this.windowIndex == cacheKey.windowIndex && this.adIndex == cacheKey.adIndex && this.startPositionUs == cacheKey.startPositionUs && this.endPositionUs == cacheKey.endPositionUs && this.flags == cacheKey.flags && this.type == cacheKey.type && NullSafeEquality.equal(this.uid, cacheKey.uid) && NullSafeEquality.equal(this.adGroupUid, cacheKey.adGroupUid);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Boxes the fields into an array and hashes it with Arrays.hashCode, so the result depends on
     * the order of that array.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.uid, Integer.valueOf(this.windowIndex), this.adGroupUid, Integer.valueOf(this.adIndex), Integer.valueOf(this.windowIndex), Long.valueOf(this.startPositionUs), Long.valueOf(this.endPositionUs), Integer.valueOf(this.flags), Integer.valueOf(this.type)});
    }

    /**
     * The argument order differs from the field declaration order: uid, window index, ad group
     * uid, ad index, start, end, flags, and then type.
     */
    public CacheKey(Object obj, int i, Object obj2, int i2, long j, long j2, int i3, int i4) {
        this.uid = obj;
        this.windowIndex = i;
        this.adGroupUid = obj2;
        this.adIndex = i2;
        this.startPositionUs = j;
        this.endPositionUs = j2;
        this.flags = i3;
        this.type = i4;
    }
}
