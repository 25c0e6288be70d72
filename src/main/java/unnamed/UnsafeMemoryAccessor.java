/*
 * Reads and writes primitive values at an object-relative offset through sun.misc.Unsafe. Doubles
 * and floats are stored as their raw long and int bits through the inherited getLong/putLong and
 * getInt/putInt. Bytes and booleans go to UnsafeMemory helpers, which pick the aligned or
 * unaligned variant from UnsafeMemory.isAligned on each call.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor2 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        // Reinterprets the stored bits, so for example long 0x3FF0000000000000 reads as 1.0.
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        // Likewise, int 0x3F800000 reads as 1.0f.
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeMemory.isAligned) {
            // true is stored as byte 1, false as 0.
            UnsafeMemory.putByteAligned(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeMemory.putByteUnaligned(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeMemory.isAligned) {
            UnsafeMemory.putByteAligned(obj, j, b);
        } else {
            UnsafeMemory.putByteUnaligned(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        // doubleToLongBits folds every NaN into one canonical pattern, so writing a NaN may not
        // keep its original bits.
        putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return UnsafeMemory.isAligned ? UnsafeMemory.getBooleanAligned(obj, j) : UnsafeMemory.getBooleanUnaligned(obj, j);
    }
}
