package unnamed;

/** Stands for androidx.collection's SparseArrayCompat with its private arrays and counters readable (mValues, mSize, mGarbage): ints mapped to objects in sorted arrays. */
public class SparseMap {
    private static final Object DELETED = new Object();
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean needsCompaction;

    /**
     * Unlike SparseArrayCompat.put, which reuses a DELETED slot at the insertion point and
     * compacts before growing, this stub always shifts in a new slot, so removed entries stay
     * until size or valueAt compacts.
     */
    public void put(int key, Object value) {
        int i = java.util.Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (count == keys.length) {
            keys = java.util.Arrays.copyOf(keys, count * 2);
            values = java.util.Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    public Object get(int key) {
        int i = java.util.Arrays.binarySearch(keys, 0, count, key);
        return i < 0 || values[i] == DELETED ? null : values[i];
    }

    public void remove(int key) {
        int i = java.util.Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0 && values[i] != DELETED) {
            values[i] = DELETED;
            needsCompaction = true;
        }
    }

    public int size() {
        compact();
        return count;
    }

    public Object valueAt(int index) {
        compact();
        return values[index];
    }

    private void compact() {
        if (!needsCompaction) {
            return;
        }
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        for (int i = kept; i < count; i++) {
            values[i] = null;
        }
        count = kept;
        needsCompaction = false;
    }
}
