/*
 * Wraps an Object array with a length that may be smaller than the array, so only the first length
 * slots are visible; EMPTY is one shared zero-length instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

public class ImmutableObjectArray extends LI {
   public static final LI EMPTY = new ImmutableObjectArray(new Object[0], 0);
   public final transient Object[] elements;
   public final transient int length;

   public ImmutableObjectArray(final Object[] elements, final int length) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public int b(final Object[] target, final int offset) {
      System.arraycopy(this.elements, 0, target, offset, this.length);
      // Returns the index just past the copied block, so offset 3 with length 4 gives 7.
      return offset + this.length;
   }

   @Override
   public Object[] c() {
      return this.elements;
   }

   @Override
   public int d() {
      return this.length;
   }

   @Override
   public int e() {
      return 0;
   }

   @Override
   public boolean f() {
      return false;
   }

   @Override
   public Object get(final int index) {
      // Checks the index against length, not elements.length.
      Preconditions.checkElementIndex(index, this.length);
      return this.elements[index];
   }

   @Override
   public int size() {
      return this.length;
   }
}
