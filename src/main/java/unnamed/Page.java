/*
 * Holds one immutable page of loaded items, the keys of the neighbouring pages, and the counts of
 * items outside this page. The constructor stores all five fields first and only then checks the
 * two counts. equals, hashCode and toString all work over the same five fields in the same order.
 */
package unnamed;

import java.util.List;

public final class Page extends u10 {
    public final List data;
    public final Object prevKey;
    public final Object nextKey;
    public final int itemsBefore;
    public final int itemsAfter;

    public Page(List data, Object prevKey, Object nextKey, int itemsBefore
            , int itemsAfter) {
        super(null);
        this.data = data;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
        this.itemsBefore = itemsBefore;
        this.itemsAfter = itemsAfter;
        // A count is accepted when it is Integer.MIN_VALUE or not negative: 0 and 5 pass, -1
        // throws IllegalArgumentException, and Integer.MIN_VALUE passes because the first test of
        // the condition is then false.
        int itemsBeforeValid = 0;
        if (!(itemsBefore != Integer.MIN_VALUE && itemsBefore < 0)) {
            itemsBeforeValid = 1;
        }

        if (itemsBeforeValid == 0) {
            String message = ("itemsBefore cannot be negative".toString());
            throw new IllegalArgumentException(message);
        } else {
            // itemsAfter is checked only once itemsBefore has passed, so when both are negative
            // the message names itemsBefore.
            int itemsAfterValid = 0;
            if (!(this.itemsAfter != Integer.MIN_VALUE && this.itemsAfter < 0)) {
                itemsAfterValid = 1;
            }

            if (itemsAfterValid == 0) {
                String message = ("itemsAfter cannot be negative".toString());
                throw new IllegalArgumentException(message);
            }
        }
    }

    static {
        // Builds an empty page; the instance is not kept.
        new Page(Uu.a, null, null, 0, 0);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other)
            return true;

        if(!(other instanceof Page))
            return false;

        // Fields are compared in declaration order and the first mismatch returns false; the three
        // reference fields go through jP.c, and the two counts are compared with ==.
        if (!jP.c(this.data, ((Page)other).data)) {
            return false;
        } else if (!jP.c(this.prevKey, ((Page)other).prevKey)) {
            return false;
        } else if (!jP.c(this.nextKey, ((Page)other).nextKey)) {
            return false;
        } else if (this.itemsBefore != ((Page)other).itemsBefore) {
            return false;
        } else {
            return this.itemsAfter == ((Page)other).itemsAfter;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 and counts a null key as 0; data is read without a
        // null check, so it must be non-null. Example: data hash 10, both keys null, counts 2 and
        // 3 give 310, then 9610, then 297912, then 9235275.
        int result = this.data.hashCode();
        int preHash = this.prevKey == null ? 0 : this.prevKey.hashCode();
        result = result * 31 + preHash;
        preHash = this.nextKey == null ? 0 : this.nextKey.hashCode();
        result = result * 31 + preHash;
        result = result * 31 + Integer.hashCode(this.itemsBefore);
        result = result * 31 + Integer.hashCode(this.itemsAfter);
        return result;
    }

    @Override
    public String toString() {
        return "Page(data=" + this.data + ", prevKey=" + this.prevKey + ", nextKey=" + this.nextKey + ", itemsBefore=" + this.itemsBefore + ", itemsAfter=" + this.itemsAfter + ')';
    }
}
