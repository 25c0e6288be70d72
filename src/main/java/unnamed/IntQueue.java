/*
 * Serves two separate uses through shared fields, and the constructor decides which. The
 * no-argument constructor makes a growable ring buffer of ints: buffer is an int[] whose length is
 * a power of two, and mask is that length minus one. The other constructor makes a reader over a
 * ParsableByteArray: writeIndex holds a field width in bits and readIndex a count for getDepth.
 * Each method casts buffer to the type its own use stores, so it works only on an instance built
 * by the matching constructor.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import java.util.NoSuchElementException;

public final class IntQueue implements Dimensions {
   public Object buffer;
   public int mask;
   public int readIndex;
   public int size;
   public int writeIndex;

   public IntQueue() {
      this.readIndex = 0;
      // Starting at -1 makes the first addLast land in slot (-1+1)&15 = 0.
      this.writeIndex = -1;
      this.size = 0;
      this.buffer = new int[16];
      this.mask = 15;
   }

   public IntQueue(final SizedHolder source) {
      ParsableByteArray holder = source.delegate;
      this.buffer = holder;
      // Skips 12 bytes, then takes the low byte of the next int as the bit width and the int after
      // that as the depth.
      holder.setPosition(12);
      this.writeIndex = ((ParsableByteArray)this.buffer).readInt() & 255;
      this.readIndex = ((ParsableByteArray)this.buffer).readInt();
   }

   @Override
   public int getDepth() {
      return this.readIndex;
   }

   @Override
   public int getHeight() {
      return -1;
   }

   @Override
   public int getWidth() {
      int fieldSize = this.writeIndex;
      if (fieldSize == 8) {
         return ((ParsableByteArray)this.buffer).readUnsignedByte();
      } else if (fieldSize == 16) {
         return ((ParsableByteArray)this.buffer).readUnsignedShort();
      } else {
         // size counts the 4-bit reads: even counts fetch a new byte into mask and odd counts
         // reuse it, so byte 0xA7 yields 10 and then 7.
         int count = this.size;
         this.size = count + 1;
         // two 4-bit values share one byte: high nibble first, then low nibble
         if (count % 2 == 0) {
            int value = ((ParsableByteArray)this.buffer).readUnsignedByte();
            this.mask = value;
            return (value & 240) >> 4;
         } else {
            return this.mask & 15;
         }
      }
   }

   public void addLast(final int value) {
      if (this.size == ((int[])this.buffer).length) {
         this.grow();
      }

      this.writeIndex = this.writeIndex + 1 & this.mask;
      ((int[])this.buffer)[this.writeIndex] = value;
      ++this.size;
   }

   public void grow() {
      Object oldBuffer = this.buffer;
      // If doubling the length overflows to a negative value, for example from 1<<30, an
      // IllegalStateException is thrown instead.
      int newLength = ((int[])oldBuffer).length << 1;
      if (newLength >= 0) {
         int[] newBuffer = new int[newLength];
         oldBuffer = this.buffer;
         // Unrolls the ring into the new array: with length 16 and readIndex 5, old slots 5-15
         // come first and then 0-4. grow runs only when the buffer is full, so writeIndex becomes
         // size-1.
         int tailLength = ((int[])oldBuffer).length - this.readIndex;
         System.arraycopy((int[])oldBuffer, this.readIndex, newBuffer, 0, tailLength);
         System.arraycopy((int[])this.buffer, 0, newBuffer, tailLength, this.readIndex);
         this.readIndex = 0;
         this.writeIndex = this.size - 1;
         this.buffer = newBuffer;
         this.mask = ((int[])newBuffer).length - 1;
      } else {
         throw new IllegalStateException();
      }
   }

   public int removeFirst() {
      int count = this.size;
      if (count != 0) {
         int value = ((int[])this.buffer)[this.readIndex];
         // Masking wraps readIndex from 15 back to 0 when the length is 16.
         this.readIndex = this.readIndex + 1 & this.mask;
         this.size = count - 1;
         return value;
      } else {
         throw new NoSuchElementException();
      }
   }
}
