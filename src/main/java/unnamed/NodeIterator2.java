/*
 * An iterator that walks linked nodes from next up to and including end, stepping with the
 * subclass's successorOf. Because it is also a NodeListener, onNodeRemoved shifts next and end so
 * a removal does not leave it on a removed node.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeIterator2 implements Iterator, NodeListener {

   public Node next;
   public Node end;

   public NodeIterator2(Node next, Node end) {
      this.end = end;
      this.next = next;
   }

   @Override
   public boolean hasNext() {
      boolean result;
      if (this.next != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void onNodeRemoved(Node node) {
      // If the removed node is both the next and the last node, iteration ends at once.
      if (this.end == node && node == this.next) {
         this.next = null;
         this.end = null;
      }

      if (this.end == node) {
         // The removed end moves back, so the node before it becomes the new last node.
         this.end = this.predecessorOf(this.end);
      }

      if (this.next == node) {
         Node following;
         // A removed next node moves forward unless it was the end, in which case iteration stops.
         if (this.next != this.end && this.end != null) {
            following = this.successorOf(this.next);
         } else {
            following = null;
         }

         this.next = following;
      }

   }

   @Override
   public Object next() {
      Node current = this.next;
      Node following;
      // end is inclusive: with next = A and end = C over A, B, C, the calls return A, B and C, and
      // then hasNext is false.
      if (current == this.end || this.end == null) {
         following = null;
      } else {
         following = this.successorOf(current);
      }

      this.next = following;
      return current;
   }

   public abstract Node successorOf(Node node);

   public abstract Node predecessorOf(Node node);
}
