package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import com.google.android.material.shadow.ShadowRenderer;

/** Stands for the package-private ShadowCompatOperation of Material's ShapePath: one step of drawing a shape's shadow on API levels without native shadows. */
public abstract class ShadowDrawOperation {
    public abstract void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
}
