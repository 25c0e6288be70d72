/*
 * Path operation that draws a straight line to (offsetX, offsetY) in the shape's own,
 * untransformed coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public class MatrixPathEffect extends com.google.android.material.shape.ShapePath.PathOperation {
    public float offsetX;
    public float offsetY;

    @Override
    public void applyToPath(Matrix matrix, Path path) {
        // Inverting into the operation's own matrix maps the path back to local space. lineTo then
        // uses local coordinates, and the last transform re-applies the caller's matrix.
        matrix.invert(this.matrix);
        path.transform(this.matrix);
        path.lineTo(offsetX, offsetY);
        path.transform(matrix);
    }
}
