/*
 * Container exposing its contents as a Map, with clear and size.
 */
package unnamed;

import java.util.Map;

public interface MapContainer {
    Map asMap();

    void clear();

    int size();
}
