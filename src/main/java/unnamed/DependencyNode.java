/*
 * Models a node in a dependency graph that gets an integer value once the nodes it depends on are
 * resolved. onDependencyResolved is the callback path. It returns early while any dependency is
 * unresolved. After that, it either hands the node to the graph or derives a value from a single
 * non-constant dependency plus an offset. resolve fixes the value once and then calls
 * onDependencyResolved on every listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DependencyNode implements DependencyListener {
   public DependencyListener parent = null;
   public boolean resolveDirectly = false;
   public boolean updated = false;
   public DependencyGraph graph;
   public ResolutionState resolutionState = ResolutionState.UNKNOWN;
   public int offset;
   public int multiplier = 1;
   public ConstantNode referenceNode = null;
   public boolean resolved = false;
   public int value;
   public List listeners = new ArrayList();
   public List dependencies = new ArrayList();

   public DependencyNode(DependencyGraph graph) {
      this.graph = graph;
   }

   public void onDependencyResolved(DependencyListener d) {
      Iterator dependencyIterator = this.dependencies.iterator();

      // Any unresolved dependency ends the call with no state change.
      while (dependencyIterator.hasNext()) {
         DependencyNode node = (DependencyNode)dependencyIterator.next();
         if (!node.resolved) {
            return;
         }
      }

      this.updated = true;
      // The parent is told here, before this node's value is computed. It is told again at the end
      // unless an early return skips that.
      if (this.parent != null) {
         this.parent.onDependencyResolved(this);
      }

      if (this.resolveDirectly) {
         this.graph.resolveNode(this);
         return;
      } else {
         DependencyNode first = null;
         int count = 0;
         Iterator nodeIterator = this.dependencies.iterator();

         // Counts the dependencies that are not ConstantNode and keeps the last one seen. A value
         // is derived only when exactly one such dependency exists and it is resolved.
         while (nodeIterator.hasNext()) {
            DependencyNode dep = (DependencyNode)nodeIterator.next();
            if (!(dep instanceof ConstantNode)) {
               ++count;
               first = dep;
            }
         }

         if (first != null && count == 1 && first.resolved) {
            if (this.referenceNode != null) {
               // An unresolved reference node defers resolution and also skips the final parent
               // notification.
               if (!this.referenceNode.resolved) {
                  return;
               }

               // Example: with multiplier 2 and a reference value of 5, the offset is 10. A
               // dependency value of 40 then resolves this node to 50. Without a reference node,
               // offset keeps its current value.
               this.offset = this.multiplier * this.referenceNode.value;
            }

            this.resolve(first.value + this.offset);
         }
      }

      if (this.parent != null) {
         this.parent.onDependencyResolved(this);
      }

   }

   /**
    * Clears the links, the value and the flags. It leaves graph, parent, offset, multiplier,
    * referenceNode and resolutionState as they are.
    */
   public void reset() {
      this.dependencies.clear();
      this.listeners.clear();
      this.resolved = false;
      this.value = 0;
      this.updated = false;
      this.resolveDirectly = false;
   }

   public void resolve(int value) {
      // A node resolves only once. Later calls are ignored until reset clears the flag.
      if (!this.resolved) {
         this.resolved = true;
         this.value = value;
         Iterator listenerIterator = this.listeners.iterator();

         while (listenerIterator.hasNext()) {
            DependencyListener listener = (DependencyListener)listenerIterator.next();
            listener.onDependencyResolved(listener);
         }

      }
   }

   public String toString() {
      return this.graph.widget.debugName + ":" + this.resolutionState + "(" + (this.resolved ? this.value : "unresolved") + ") <t=" + this.dependencies.size() + ":d=" + this.listeners.size() + ">";
   }
}
