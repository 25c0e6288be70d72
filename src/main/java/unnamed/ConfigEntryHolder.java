/*
 * Holds a ConfigEntry and an int of flags, both set once in the constructor; DEFAULT_FLAGS is 0.
 */
package unnamed;

public class ConfigEntryHolder {
    public static final int DEFAULT_FLAGS;
    public final ConfigEntry entry;
    public final int flags;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ConfigEntryHolder(ConfigEntry entry, int flags, AppUtils file) {
        this.entry = entry;
        this.flags = flags;
    }
}
