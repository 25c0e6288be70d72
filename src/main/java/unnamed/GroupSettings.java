/*
 * Protocol-buffer lite message holding group settings: a count, a details sub-message, three flags
 * and a title, with presence of some fields tracked in bitField0_. One default instance is
 * registered with the runtime when the class loads, and it backs getDefaultInstance and
 * newBuilder. The runtime calls dynamicMethod to obtain builders, new instances and the message
 * schema.
 */
package unnamed;

public final class GroupSettings extends GeneratedMessageLite {
    private static final GroupSettings DEFAULT_INSTANCE = new GroupSettings();
    private int bitField0_;
    private int count_;
    private SettingsMessage2 details_;
    private boolean visible_;
    private boolean enabled_;
    private boolean archived_;
    private String title_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupSettings.class, DEFAULT_INSTANCE);
    }

    public static DefaultRepositoryConfig newBuilder() {
        return (DefaultRepositoryConfig) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The runtime passes a request code, and i minus one selects the answer. A value of 0 returns
     * 1, so the message always counts as initialized; 2 returns the schema built from the default;
     * 3 a new empty message; 4 a new builder; 5 the shared default. Any other value returns null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", ""};
            GroupSettings groupSettings = DEFAULT_INSTANCE;
            return new RawMessageInfo(groupSettings, "", objArr);
        }
        if (i2 == 3) {
            return new GroupSettings();
        }
        if (i2 == 4) {
            return new DefaultRepositoryConfig();
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: when details are unset, the sub-message's default copy is returned
     * instead.
     */
    public final SettingsMessage2 getDetails() {
        SettingsMessage2 settingsMessage2 = this.details_;
        return settingsMessage2 == null ? SettingsMessage2.getDefaultInstanceCopy() : settingsMessage2;
    }

    public static GroupSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets bit value 2 in bitField0_ to mark the title as present, then stores the string. On a
     * fresh message bitField0_ becomes 2, so hasCount and hasArchived still return false.
     */
    public static void setTitle(GroupSettings settings, String str) {
        settings.bitField0_ |= 2;
        settings.title_ = str;
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean getVisible() {
        return this.visible_;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean getArchived() {
        return this.archived_;
    }

    /**
     * The presence checks read bit value 1 for count and bit value 32 for archived. The getters
     * return the stored value whether or not its bit is set.
     */
    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasArchived() {
        return (this.bitField0_ & 32) != 0;
    }
}
