package unnamed;

import java.util.HashMap;

/**
 * Stands for the Amplitude SDK's second server-zone map (an anonymous HashMap subclass of its
 * server-zone enum), which Region keeps as its converters. Its entries appear in none of the
 * callers, so it starts empty.
 */
public final class RegionUrlMap extends HashMap<Object, Object> {
}
