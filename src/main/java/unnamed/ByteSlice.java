/*
 * Holds a byte array and a count, stored as given with no copying or range check.
 */
package unnamed;

public final class ByteSlice {
   public final byte[] bytes;
   public final int count;

   public ByteSlice(byte[] bytes, int count) {
      this.bytes = bytes;
      this.count = count;
   }
}
