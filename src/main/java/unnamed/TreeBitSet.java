/*
 * Stores a growable bit sequence as a chain of 64-bit words. Each node holds bits 0..63 and passes
 * higher indices, reduced by 64, to a child it creates on demand. insert and remove shift every
 * later bit, carrying bit 63 across nodes. Kinds 2 and 3 instead keep a List or Delegate in child.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class TreeBitSet {

    public long bits;
    public Object child;
    public final int kind;

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Prints the child's words first, then "xx", then this word, without leading
                // zeros.
                return child == null ? Long.toBinaryString(bits)
                        : ((TreeBitSet) child).toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }

    public void clear(int bIndex) {
        if (bIndex >= 64) {
            if (child != null) {
                ((TreeBitSet) child).clear(bIndex-64);
            }
        } else {
            bits &= ~(1L << bIndex);
        }
    }

    public int countBefore(int numBefore) {
        if (child == null) {
            // This branch is needed because 1L << 64 equals 1 in Java, which would give a mask of
            // zero.
            if (numBefore >= 64) {
                return Long.bitCount(bits);
            } else {
                // For bits 1011 and numBefore 2, the mask is 11 and the count is 2.
                return Long.bitCount(bits & (1L << numBefore) - 1);
            }
        } else if (numBefore < 64) {
            return Long.bitCount(bits & (1L << numBefore) - 1);
        } else {
            return ((TreeBitSet) child).countBefore(numBefore - 64) + Long.bitCount(bits);
        }
    }

    public void ensureChild() {
        if (child == null) {
            child = new TreeBitSet(0);
        }
    }

    public boolean get(int bIndex) {
        if (bIndex >= 64) {
            // Reading past the chain creates child nodes, so get can lengthen it.
            ensureChild();
            return ((TreeBitSet) child).get(bIndex-64);
        } else {
            return (bits & (1L << bIndex)) != 0;
        }
    }

    public void insert(int bIndex, boolean val) {
        if (bIndex >= 64) {
            ensureChild();
            ((TreeBitSet) child).insert(bIndex-64, val);
        } else {
            // Bit 63 is saved because the shift pushes it out; it becomes bit 0 of the child.
            boolean carry = (bits & (1L << 63)) != 0;
            long mask = (1L << bIndex) - 1;
            // Bits from bIndex up move one place; 101 with bIndex 1 becomes 1001.
            bits = (bits & mask) | ((bits & ~mask) << 1);
            if (val) {
                set(bIndex);
            } else {
                clear(bIndex);
            }
            // A child is shifted even by a false carry, because all of its bits must move up.
            if (carry || child != null) {
                ensureChild();
                ((TreeBitSet) child).insert(0, carry);
            }
        }
    }

    public boolean remove(int bIndex) {
        if (bIndex >= 64) {
            ensureChild();
            return ((TreeBitSet) child).remove(bIndex-64);
        } else {
            long removeMask = 1L << bIndex;
            boolean toReturn = (bits & removeMask) != 0;
            bits &= ~removeMask;
            long keepMask = removeMask-1;
            // The removed bit was cleared and lower bits masked off, so the bit rotated into
            // position 63 is always zero.
            bits = (bits & keepMask) | (Long.rotateRight(bits & ~keepMask, 1));
            if (child != null) {
                // The child's first bit refills position 63 before the child shifts down.
                if (((TreeBitSet) child).get(0)) {
                    set(63);
                }
                ((TreeBitSet) child).remove(0);
            }
            return toReturn;
        }
    }

    public void clearAll() {
        bits = 0;
        if (child != null) {
            ((TreeBitSet) child).clearAll();
        }
    }

    public void set(int bIndex) {
        if (bIndex >= 64) {
            ensureChild();
            ((TreeBitSet) child).set(bIndex-64);
        } else {
            bits |= (1L << bIndex);
        }
    }

    public TreeBitSet(Delegate delegate) {
        this.kind = 3;
        Objects.requireNonNull(delegate, "null reference");
        this.child = delegate;
    }

    public TreeBitSet(long bits, List objects) {
        this.kind = 2;
        this.bits = bits;
        this.child = objects;
    }

    public TreeBitSet(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.bits = 0;
        }
    }
}
