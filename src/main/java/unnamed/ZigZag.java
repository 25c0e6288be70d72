/*
 * Decodes zigzag integers: 0, 1, 2 and 3 become 0, -1, 1 and -2.
 */
package unnamed;

public abstract class ZigZag {
    public static long decodeLong(long n) {
        return n >>> 1 ^ -(n & 1);
    }

    public static int decodeInt(int n) {
        return -(n & 1) ^ n >>> 1;
    }
}
