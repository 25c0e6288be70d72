/*
 * ItemState holding one int index, passing null to the superclass constructor.
 */
package unnamed;

public final class IndexedState2 extends ItemState {
   public final int index;

   public IndexedState2(int index) {
      super(null);
      this.index = index;
   }
}
