/*
 * Holds a name, an integer version, a label and a tag set, each assigned once; the tag set is kept
 * as the reference passed in.
 */
package unnamed;

import java.util.Set;

public final class ConfigEntry {
    public final String name;
    public final int    version;
    public final String label;
    public final Set   tags;
    public ConfigEntry(String name, int version, String label, Set tags) {
        this.version = version;
        this.name = name;
        this.label = label;
        this.tags = tags;
    }
}
