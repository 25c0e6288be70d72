/*
 * Protocol Buffers lite message holding two ConfigEntry sub-messages, an int count and a boolean
 * flag, with bitField0_ recording which of them were set. The static block creates a single
 * DEFAULT_INSTANCE and registers it; newBuilder derives a CountBuilder from it, and dynamicMethod
 * answers the runtime's generic requests. The static setters mutate a message in place and each
 * one sets its presence bit, so the matching has method reports true even when the value stored
 * equals the default.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for count, 2 for config, 4 for secondaryConfig and 8 for enabled.
     * Example: calling setCount and then setEnabled leaves the field at 9.
     */
    private int bitField0_;
    private ConfigEntry config_;
    private int count_;
    private boolean enabled_;
    private ConfigEntry secondaryConfig_;

    static {
        ConfigMessage message = new ConfigMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, message);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CountBuilder newBuilder() {
        return (CountBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // 0: initialization flag, 2: message schema, 3: new message, 4: new builder, 5: default instance.
    @Override
    public final Object dynamicMethod(int method, Object p1, Object p2) {
        // The switch is on method - 1, so an argument of 3 reaches case 2.
        switch (method - 1) {
            case 0:
                // Returns 1 for every instance, whatever fields are set.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] newInstanceArgs = {"", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", newInstanceArgs);
            case 3:
                return new ConfigMessage();
            case 4:
                return new CountBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * The bit is set even for a value of 0, so hasCount then returns true.
     */
    public static void setCount(ConfigMessage _this, int value) {
        _this.bitField0_ |= 1;
        _this.count_ = value;
    }

    public final int getCount() {
        return this.count_;
    }

    public static void setConfig(ConfigMessage _this, ConfigEntry value) {
        // A null value still sets bit 2, and getConfig then returns the default entry.
        _this.config_ = value;
        _this.bitField0_ |= 2;
    }

    public static void setSecondaryConfig(ConfigMessage _this, ConfigEntry value) {
        _this.secondaryConfig_ = value;
        _this.bitField0_ |= 4;
    }

    public static void setEnabled(ConfigMessage _this, boolean value) {
        _this.bitField0_ |= 8;
        _this.enabled_ = value;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final ConfigEntry getConfig() {
        // This getter never returns null: an unset field yields ConfigEntry's shared default
        // instance. Use the presence bits to tell "unset" apart from "set to default".
        ConfigEntry config = this.config_;
        return config == null ? ConfigEntry.getDefaultInstance() : config;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasSecondaryConfig() {
        return (this.bitField0_ & 4) != 0;
    }

    public final ConfigEntry getSecondaryConfig() {
        // As with getConfig, an unset field falls back to ConfigEntry's default instance; call
        // hasSecondaryConfig to tell unset apart.
        ConfigEntry secondaryConfig = this.secondaryConfig_;
        return secondaryConfig == null ? ConfigEntry.getDefaultInstance() : secondaryConfig;
    }
}
