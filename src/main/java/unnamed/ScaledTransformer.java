package unnamed;

public class ScaledTransformer {
    public final float scale;

    public ScaledTransformer(MaterialShapeDrawable drawable, float scale) {
        this.scale = scale;
    }

    public CornerDimension wrap(CornerDimension corner) {
        // Relative corner sizes pass through unchanged. Only other corner sizes are scaled.
        return !(corner instanceof RelativeCornerDimension) ? new AdjustedCornerSize(this.scale, corner) : corner;
    }
}
