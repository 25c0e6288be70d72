/*
 * Random-access list kept in an Object array plus a separate size count. Each write method checks
 * mutability first, validates indexes against size rather than array capacity, and bumps modCount
 * after changing the list. A full array grows to size * 3 / 2 + 1. Bad indexes throw
 * IndexOutOfBoundsException with an Index:…, Size:… message.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableObjectArray extends ProtoListMutable implements RandomAccess {
    /**
     * Shared zero-length instance marked non-mutable in the static block, so the mutability check
     * in each write method applies to it.
     */
    public static final GrowableObjectArray EMPTY;
    /**
     * Only the first size slots hold list elements; the rest is spare capacity.
     */
    public Object[] elements;
    public int size;

    static {
        GrowableObjectArray var0 = new GrowableObjectArray(new Object[0], 0);
        EMPTY = var0;
        var0.isMutable = false;
    }

    /**
     * The given array becomes the storage directly, so var2 must not exceed its length.
     */
    public GrowableObjectArray(Object[] var1, int var2) {
        this.elements = var1;
        this.size = var2;
    }

    public final String outOfBoundsMessage(int var1) {
        int var2 = this.size;
        StringBuilder var3 = new StringBuilder(35);
        var3.append("Index:");
        var3.append(var1);
        var3.append(", Size:");
        var3.append(var2);
        return var3.toString();
    }

    public final void checkIndex(int var1) {
        if (var1 < 0 || var1 >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(var1));
        }
    }

    @Override
    public final void add(int var1, Object var2) {
        this.ensureIsMutable();
        // Insertion accepts var1 equal to size, which appends; negative or larger indexes fall
        // through to the exception below.
        if (var1 >= 0) {
            int var3 = this.size;
            if (var1 <= var3) {
                Object[] var4 = this.elements;
                if (var3 < var4.length) {
                    // With spare room, the tail shifts right by one in place to open the slot.
                    System.arraycopy(var4, var1, var4, var1 + 1, var3 - var1);
                } else {
                    // Grow by half plus one when full
                    int var5 = var3 * 3 / 2 + 1;
                    // For example, size 4 gives a new array of 7, with the prefix and the tail
                    // copied on either side of the gap at var1.
                    Object[] var6 = new Object[var5];
                    System.arraycopy(var4, 0, var6, 0, var1);
                    System.arraycopy(this.elements, var1, var6, var1 + 1, this.size - var1);
                    this.elements = var6;
                }

                this.elements[var1] = var2;
                ++this.size;
                ++this.modCount;
                return;
            }
        }

        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(var1));
    }

    @Override
    public final IndexedList slice(int var1) {
        // Returns a copy with capacity var1 and the same size, padded with nulls; e.g. size 3 and
        // var1 10 gives capacity 10, while var1 below size is rejected because elements would be
        // lost.
        if (var1 >= this.size) {
            Object[] var2 = Arrays.copyOf(this.elements, var1);
            return new GrowableObjectArray(var2, this.size);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final Object get(int var1) {
        this.checkIndex(var1);
        return this.elements[var1];
    }

    @Override
    public final Object remove(int var1) {
        this.ensureIsMutable();
        this.checkIndex(var1);
        Object[] var2 = this.elements;
        Object var3 = var2[var1];
        int var4 = this.size;
        // Elements after the removed index shift left by one; removing the last element needs no
        // copy.
        if (var1 < var4 - 1) {
            System.arraycopy(var2, var1 + 1, var2, var1, var4 - var1 - 1);
        }

        --this.size;
        ++this.modCount;
        return var3;
    }

    @Override
    public final Object set(int var1, Object var2) {
        this.ensureIsMutable();
        this.checkIndex(var1);
        Object[] var3 = this.elements;
        Object var4 = var3[var1];
        var3[var1] = var2;
        ++this.modCount;
        return var4;
    }

    @Override
    public final boolean add(Object var1) {
        this.ensureIsMutable();
        int var2 = this.size;
        Object[] var3 = this.elements;
        // Grows only when full, by the same rule; an instance on a zero-length array grows to
        // capacity 1 on its first add.
        if (var2 == var3.length) {
            this.elements = Arrays.copyOf(var3, var2 * 3 / 2 + 1);
        }

        Object[] var4 = this.elements;
        // Post-increment stores at the old size, then counts the new element.
        int var5 = this.size++;
        var4[var5] = var1;
        ++this.modCount;
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
