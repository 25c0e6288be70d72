package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public class DrawableGroup extends ShadowDrawOperation {
    public final List<ShadowDrawOperation> children;
    public final Matrix transform;

    public DrawableGroup(ShapeOutline parent, List<ShadowDrawOperation> children2, Matrix transform2) {
        super();
        this.children = children2;
        this.transform = transform2;
    }

    @Override
    public void draw(Matrix parentMatrix, ShadowPainter recorder, int i, Canvas canvas) {
        // Children are drawn in list order, each with this group's own transform.
        for (ShadowDrawOperation c : this.children) {
            c.draw(this.transform, recorder, i, canvas);
        }
    }
}
