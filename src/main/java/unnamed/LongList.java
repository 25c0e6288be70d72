/*
 * A multipurpose container whose data field holds a long array, a SparseArray of adapter wrappers,
 * a ConfigMode or a String, depending on the constructor. Each method casts data to the type it
 * expects, so calling a method that does not match the construction throws ClassCastException.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;

public class LongList implements ViewTypeStorage {
    public Object data;
    public int size;

    public LongList(int size, String data) {
        this.size = size;
        this.data = data;
    }

    @Override
    public AdapterWrapper wrapperFor(int viewType) {
        AdapterWrapper wrapper = (AdapterWrapper)((SparseArray)this.data).get(viewType);
        if (wrapper == null) {
            throw new IllegalArgumentException(StringConcat2.concatWithInt("Cannot find the wrapper for global view type ", viewType));
        } else {
            return wrapper;
        }
    }

    public void append(long item) {
        long[] values = (long[])this.data;
        if(this.size == values.length) {
            // Doubles capacity when the array is full. For example, appending a 33rd value to a
            // 32-slot array copies it into 64 slots.
            this.data = Arrays.copyOf(values, this.size * 2);
        }

        ((long[])this.data)[this.size++] = item;
    }

    public long get(int index) {
        // The bounds are checked against size, not array length, so unused tail slots are never
        // returned.
        if(index >= 0 && index < this.size) {
            return ((long[])this.data)[index];
        } else {
            throw new IndexOutOfBoundsException(MessageFormats.join(46, "Invalid index ", index, ", size is ", this.size));
        }
    }

    public ModeConfig build() {
        return new ModeConfig(this.size, (ConfigMode)this.data);
    }

    @Override
    public ViewTypeLookup wrap(AdapterWrapper viewHolder) {
        return new CrashHandlerRunnerHolder(this, viewHolder);
    }

    public LongList(int initialCapacity) {
        this.data = new long[initialCapacity];
    }

    public LongList(int flags, UnusedTag defaultStub) {
        // Flag 1 starts a 32-slot long array, 2 uses ConfigMode.DEFAULT and any other value an
        // empty SparseArray. In every case size stays 0.
        switch(flags) {
            case 1:
                this.data = new long[32];
                return;
            case 2:
                this.data = ConfigMode.DEFAULT;
                return;
            default:
                this.data = new SparseArray<>();
        }
    }
}
