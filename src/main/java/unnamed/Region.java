/*
 * Two server regions. Loading the enum also fills the shared converters map with a RegionUrlMap.
 */
package unnamed;

import java.util.Map;

public enum Region {
    US,
    EU;

    public static Map converters;

    static {
        new AmplitudeServerUrls();
        Region.converters = new RegionUrlMap();
    }
}
