/*
 * Empty tree node that is also its own iterable: iteration hands out the shared Tu.a iterator, and
 * both child lookups return this singleton for any index.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements TreeNode, NodeIterable {
   public static final EmptyIterable INSTANCE = new EmptyIterable();

   @Override
   public Iterator iterator() {
      return Tu.a;
   }

   @Override
   public TreeNode b(int i) {
      return INSTANCE;
   }

   @Override
   public TreeNode a(int i) {
      return INSTANCE;
   }
}
