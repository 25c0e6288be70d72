/*
 * Shadow draw operation that stands for a group of child operations. Drawing the group draws each
 * child in list order with the group's own matrix and the same renderer, int argument and canvas.
 */
package unnamed;
import com.google.android.material.shadow.ShadowRenderer;
import com.google.android.material.shape.ShapePath;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public class DrawableGroup extends ShadowDrawOperation {
    public final List<ShadowDrawOperation> children;
    public final Matrix transform;

    public DrawableGroup(ShapePath parent, List<ShadowDrawOperation> children2, Matrix transform2) {
        super();
        this.children = children2;
        this.transform = transform2;
    }

    @Override
    public void draw(Matrix parentMatrix, ShadowRenderer recorder, int i, Canvas canvas) {
        for (ShadowDrawOperation c : this.children) {
            // Children get this.transform, not parentMatrix, so the matrix the caller passed has
            // no effect on what they draw.
            c.draw(this.transform, recorder, i, canvas);
        }
    }
}
