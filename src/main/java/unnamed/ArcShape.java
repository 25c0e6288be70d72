package unnamed;

public class ArcShape extends CornerTreatment {
  public ArcShape() {
      super(1);
  }

  @Override
  public void addArc(
      EdgePath shapePath,
      float angle,
      float interpolation,
      float radius) {
    shapePath.reset(0, radius * interpolation, 180, 180 - angle);

    // sin(90 - angle) equals cos(angle), so the point lies on a circle of radius times
    // interpolation; angle 90 gives (r, 0).
    float controlX = (float) (Math.sin(Math.toRadians(angle)) * radius * interpolation);
    float controlY = (float) (Math.sin(Math.toRadians(90 - angle)) * radius * interpolation);

    shapePath.lineTo(controlX, controlY);
  }
}
