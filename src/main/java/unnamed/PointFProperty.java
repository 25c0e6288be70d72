package unnamed;

import android.graphics.PointF;
import android.util.Property;

/**
 * {@link Property} that sets the right and bottom edges of the bounds from a {@link PointF}.
 */
public class PointFProperty extends Property<kg, PointF> {

    public PointFProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(kg object, PointF value) {
        // Coordinates are rounded to whole pixels, e.g. 10.5 becomes 11 and 10.4 becomes 10.
        object.c = Math.round(value.x);
        object.d = Math.round(value.y);
        object.f++;
        // the view bounds are applied once both update counters match
        if (object.e == object.f) {
            ViewUtils.setLeftTopRightBottom(object.a_3, object.a, object.b, object.c, object.d);
            // Resetting both counters starts the next pairing from zero.
            object.e = 0;
            object.f = 0;
        }
    }

    @Override
    public PointF get(kg object) {
        return null;
    }
}
