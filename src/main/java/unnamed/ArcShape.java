/*
 * Corner treatment that draws each corner as a path from a point at the scaled radius.
 */
package unnamed;
import com.google.android.material.shape.ShapePath;
import com.google.android.material.shape.CornerTreatment;

public class ArcShape extends CornerTreatment {
  public ArcShape() {
      super();
  }

  @Override
  public void getCornerPath(
      ShapePath shapePath,
      float angle,
      float interpolation,
      float radius) {
    shapePath.reset(0, radius * interpolation, 180, 180 - angle);

    // These equal sin and cos of angle times the scaled radius; angle 90, radius 10 and
    // interpolation 1 end near (10, 0).
    float controlX = (float) (Math.sin(Math.toRadians(angle)) * radius * interpolation);
    float controlY = (float) (Math.sin(Math.toRadians(90 - angle)) * radius * interpolation);

    shapePath.lineTo(controlX, controlY);
  }
}
