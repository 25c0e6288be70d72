/*
 * Works on each axis separately. When the child's behaviour on an axis is 4 and the parent's is
 * not 2, both edges get solver variables fixed at margin offsets from the parent's origin, and the
 * position, size and a resolution marker of 2 are written onto the node. hasFlag is true only when
 * every bit of the flag is set: for value 6 it is true with flag 2 and false with flag 3.
 */
package unnamed;

public abstract class LayoutHelper {
  public static boolean[] flags = new boolean[3];
  
  // Fixes the bounds of a widget that matches its parent in either direction.
  public static void resolveDimensions(WidgetContainer parent, LinearSystem ls, QueueNode queueNode) {
	WidgetAnchor baseline;
    // A value of -1 marks an axis as unresolved, and it stays -1 when that axis's condition fails.
    queueNode.horizontalResolution = -1;
    queueNode.verticalResolution = -1;
    int parentBehavior = parent.dimensionBehaviors[0];
    if (parentBehavior != 2 && queueNode.dimensionBehaviors[0] == 4) {
      int begin = queueNode.leftAnchor.margin;
      // The right edge is measured from the parent's left. For a parent width of 300 with left
      // margin 10 and right margin 20, the edges are fixed at 10 and 280, and the width becomes
      // 270.
      int end = parent.getWidth() - queueNode.rightAnchor.margin;
      WidgetAnchor anchor = queueNode.leftAnchor;
      anchor.variable = ls.createVariable(anchor);
      anchor = queueNode.rightAnchor;
      anchor.variable = ls.createVariable(anchor);
      ls.addEquality(queueNode.leftAnchor.variable, begin);
      ls.addEquality(queueNode.rightAnchor.variable, end);
      queueNode.horizontalResolution = 2;
      queueNode.x = begin;
      end -= begin;
      queueNode.width = end;
      begin = queueNode.minWidth;
      // The width is raised to minWidth when needed, but the edge equalities above are not
      // changed.
      if (end < begin) {
        queueNode.width = begin;
      }
    }

    parentBehavior = parent.dimensionBehaviors[1];
    if (parentBehavior != 2 && queueNode.dimensionBehaviors[1] == 4) {
      int top = queueNode.topAnchor.margin;
      int bottom = parent.getHeight() - queueNode.bottomAnchor.margin;
      WidgetAnchor anchor2 = queueNode.topAnchor;
      anchor2.variable = ls.createVariable(anchor2);
      anchor2 = queueNode.bottomAnchor;
      anchor2.variable = ls.createVariable(anchor2);
      ls.addEquality(queueNode.topAnchor.variable, top);
      ls.addEquality(queueNode.bottomAnchor.variable, bottom);
      // A baseline is pinned only when the distance is positive or visibility is 8; for top 10 and
      // distance 12 it is fixed at 22.
      if (queueNode.baselineDistance > 0 || queueNode.visibility == 8) {
        baseline = queueNode.baselineAnchor;
        baseline.variable = ls.createVariable(baseline);
        ls.addEquality(queueNode.baselineAnchor.variable, queueNode.baselineDistance + top);
      }

      queueNode.verticalResolution = 2;
      queueNode.y = top;
      bottom -= top;
      queueNode.height = bottom;
      top = queueNode.minHeight;
      if (bottom < top) {
        queueNode.height = top;
      }
    }

  }
  
  public static final boolean hasFlag(int value, int flag) {
    return (value & flag) == flag;
  }

}
