/*
 * Holds a read-only view of the given map; changes made through the original map still show
 * through it.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class UnmodifiableMapHolder implements MeasurementService2 {
    public final Map map;
    public UnmodifiableMapHolder(Map map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
