/*
 * Extends Owner.Inner, binding each new instance to the Owner passed in.
 */
package unnamed;

public class BoundInnerBase extends Owner.Inner {
   public BoundInnerBase(Owner owner) {
      owner.super();
   }
}
