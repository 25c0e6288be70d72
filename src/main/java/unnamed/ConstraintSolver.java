/*
 * Computes how far a node's position can reach left or right once the edges that cross into other
 * dependency graphs are followed. Each bound method starts from a given position and recurses
 * through the node's listeners that are nodes of a different graph, shifting the position by their
 * offsets. At a graph's end or start node it also jumps across the graph's span to the opposite
 * node. Nodes whose graph is a RootGraph end the recursion and return their position unchanged.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintSolver {
  /**
   * Counts constructed solvers: every constructor call increments it, and nothing shown here
   * resets it.
   */
  public static  int instanceCount;

  public  DependencyGraph root = null;

  public  ArrayList entries = new ArrayList();

  public ConstraintSolver( DependencyGraph graph, int layoutOrientation) {
    ++instanceCount;
    root = graph;
  }

  /**
   * Example: an end node at position 100 in a graph of span 30 gives move 70, and a start node
   * offset of 5 adds the candidate 65. The result is then at most 65, or smaller if the bound
   * reached from the start node is lower.
   */
  public final long computeLeftBound( DependencyNode node,  long position) {
     DependencyGraph parentGraph = node.graph;

    if (parentGraph instanceof RootGraph) {
      return position;
    }
    // traverse all the edges of a node to find an edge that leads to another graph.
     long min = position;
    for ( int i = 0, count = node.listeners.size(); i < count; i++) {
       DependencyListener listener = (DependencyListener) (node.listeners.get(i));
      if (!(listener instanceof DependencyNode)) {
        continue;
      }
       DependencyNode nn = (DependencyNode) listener;
      // Listeners in the same graph are skipped, so only edges into another graph can lower the
      // bound.
      if (nn.graph == parentGraph) continue;
      min = Math.min(min, computeLeftBound(nn, position + nn.offset));
    }

    if (node == parentGraph.endNode) {
       long move = position - parentGraph.getSpan();
      min =
          Math.min(
              min,
              Math.min(
                  computeLeftBound(parentGraph.startNode, move),
                  move - parentGraph.startNode.offset));
    }
    return min;
  }

  /**
   * Mirrors computeLeftBound with maxima, jumping forward by the span from the start node to the
   * end node.
   */
  public final long computeRightBound( DependencyNode node,  long position) {
     DependencyGraph parentGraph = node.graph;

    if (parentGraph instanceof RootGraph) {
      return position;
    }
    // traverse all the edges of a node to find an edge that leads to another graph.
     long max = position;
    for ( int i = 0, count = node.listeners.size(); i < count; i++) {
       DependencyListener listener = (DependencyListener) (node.listeners.get(i));
      if (!(listener instanceof DependencyNode)) {
        continue;
      }
       DependencyNode nn = (DependencyNode) listener;
      if (nn.graph == parentGraph) continue;
      max = Math.max(max, computeRightBound(nn, position + nn.offset));
    }

    if (node == parentGraph.startNode) {
       long move = position + parentGraph.getSpan();
      max =
          Math.max(
              max,
              Math.max(
                  computeRightBound(parentGraph.endNode, move),
                  move - parentGraph.endNode.offset));
    }
    return max;
  }
}
