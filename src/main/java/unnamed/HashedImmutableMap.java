/*
 * Immutable map that keeps each key at an even index of one array and its value at the next index,
 * with an int table of key indexes that is probed linearly. A single entry is matched directly,
 * and a null key or a missing table finds nothing.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class HashedImmutableMap extends ImmutableMap {
    public final transient Object[] keysAndValues;
    public final transient int entryCount;
    // Open-addressing table of indexes into keysAndValues; -1 marks an empty slot
    public final transient int[] table;

    /**
     * No table and zero entries, so get returns null through the table check.
     */
    public static final ImmutableMap EMPTY = new HashedImmutableMap(null, new Object[0], 0);

    public HashedImmutableMap(int[] table, Object[] keysAndValues, int entryCount) {
        this.table = table;
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }

    @Override
    @NullableDecl
    public Object get(@NullableDecl Object key) {
        int i;

        Object result;
        if (key == null) {
            result = null;
        } else if (this.entryCount == 1) {
            result = this.keysAndValues[0].equals(key) ? this.keysAndValues[1] : null;
        } else if (this.table == null) {
            result = null;
        } else {
            // Masking needs a power-of-two table length so every hash lands on a valid slot.
            int mask = this.table.length - 1;
            i = SetUtils.smear(key.hashCode());
            while (true) {
                int index = i & mask;
                int nextEntry = this.table[index];
                if (nextEntry == -1) {
                    result = null;
                    break;
                } else if (this.keysAndValues[nextEntry].equals(key)) {
                    // XOR with 1 turns the even key index into its value index; for example, 4
                    // becomes 5.
                    result = this.keysAndValues[nextEntry ^ 1];
                    break;
                } else {
                    // Probes the next slot, wrapping through the mask; the loop stops only on a
                    // match or a -1 slot, so the table must keep at least one empty slot.
                    i = index + 1;
                }
            }
        }
        return result;
    }

    @Override
    public int size() {
        return this.entryCount;
    }
}
