/*
 * Computes a descendant view's bounds in an ancestor's coordinates, taking in each level's
 * position, scroll offset and transform matrix. One Matrix and one RectF are cached per thread so
 * repeated calls do not allocate.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewRects {
  public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
  public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

  /**
   * Edges are rounded to the nearest pixel by adding 0.5 and truncating; for positive values 10.4
   * gives 10 and 10.6 gives 11.
   */
  public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
    out.set(0, 0, descendant.getWidth(), descendant.getHeight());
    Matrix m = matrixCache.get();
    if (m == null) {
      m = new Matrix();
      matrixCache.set(m);
    } else {
      // Reset because the transform step only pre-multiplies into whatever the matrix already
      // holds.
      m.reset();
    }
    transformMatrixToAncestor(parent, descendant, m);
    RectF rectF = rectFCache.get();
    if (rectF == null) {
      rectF = new RectF();
      rectFCache.set(rectF);
    }
    rectF.set(out);
    m.mapRect(rectF);
    out.set(
        (int) (rectF.left + 0.5f),
        (int) (rectF.top + 0.5f),
        (int) (rectF.right + 0.5f),
        (int) (rectF.bottom + 0.5f));
  }

  public static void transformMatrixToAncestor(
      ViewParent ancestor, View descendant, Matrix out) {
    ViewParent parent = descendant.getParent();
    // Recursing first builds the outer transforms, then each level pre-multiplies its own, so
    // points map from the descendant outward; the walk stops at the ancestor or a non-View parent.
    if ((parent instanceof View) && parent != ancestor) {
      View p = (View) parent;
      transformMatrixToAncestor(ancestor, p, out);
      // The parent's scroll is subtracted because its children sit in scrolled content.
      out.preTranslate(-p.getScrollX(), -p.getScrollY());
    }
    out.preTranslate(descendant.getLeft(), descendant.getTop());
    if (!descendant.getMatrix().isIdentity()) {
      out.preConcat(descendant.getMatrix());
    }
  }
}
