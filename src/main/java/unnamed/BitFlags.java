/*
 * Holds an int of bit flags that can be set and tested. The constructor sets kind to 0 without
 * arguments or 1 with initial flags, and toString shows four characters only for kind 1.
 */
package unnamed;

public abstract class BitFlags {
    public int flags;
    public final int kind;

    public BitFlags(){
        this.kind = 0;
    }

    public BitFlags(int flags) {
        this.kind = 1;
        this.flags = flags;
    }

    /**
     * Takes the bytes from high to low as chars 0..255, e.g. 0x61626364 gives "abcd".
     */
    public static String toFourCc(int i) {
        char c1 = (char) (0xff & (i >> 24));
        char c2 = (char) (0xff & (i >> 16));
        char c3 = (char) (0xff & (i >> 8));
        char c4 = (char) (0xff & i);
        java.lang.StringBuilder sb = new java.lang.StringBuilder(4);
        sb.append(c1);
        sb.append(c2);
        sb.append(c3);
        sb.append(c4);
        return sb.toString();
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /**
     * True only when every requested bit is set; hasFlags(0) is always true.
     */
    public boolean hasFlags(int flags) {
        return (this.flags & flags) == flags;
    }

    public boolean hasFlagBit28() {
        return hasFlags(0x10000000);
    }

    public boolean hasFlagBit31() {
        return hasFlags(0x80000000);
    }

    public boolean hasFlagBit2() {
        return hasFlags(0x00000004);
    }

    public boolean hasFlagBit0() {
        return hasFlags(0x00000001);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return toFourCc(flags);
        }

        return super.toString();
    }
}
