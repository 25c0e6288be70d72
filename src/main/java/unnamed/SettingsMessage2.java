/*
 * Protocol-buffer-lite style message holding settings, details, a text and an enabled flag. A
 * shared default instance is registered in the static block. Field presence is tracked in
 * bitField0, and dispatch answers the runtime's numbered requests.
 */
package unnamed;

public final class SettingsMessage2 extends BaseLiteMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    /**
     * Presence bits: setText sets 8, and the hasBit methods test 1, 2, 4 and 8.
     */
    private int bitField0;
    private ItemListMessage2 innerMessage;
    private Settings outerMessage;
    private String text = "";
    private boolean enabled;

    static {
        BaseLiteMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int n, Object object, Object object2) {
        // n is shifted down by one. So n = 1 returns the initialized byte 1, 3 the schema info, 4
        // a new message, 5 a builder and 6 the default instance; any other value returns null.
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SettingsMessage2Builder();
                }
                return new SettingsMessage2();
            }
            Object[] objects = {"", "", "", "", ""};
            SettingsMessage2 settingsMessage2 = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(settingsMessage2,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public final Settings getSettings() {
        // Here and in getDetails, an unset nested message reads as its type's default instance
        // instead of null.
        Settings settings2 = this.outerMessage;
        if (settings2 == null) {
            settings2 = Settings.getDefaultInstance();
        }
        return settings2;
    }

    public final ItemListMessage2 getDetails() {
        ItemListMessage2 itemListMessage22 = this.innerMessage;
        if (itemListMessage22 == null) {
            itemListMessage22 = ItemListMessage2.defaultInstance();
        }
        return itemListMessage22;
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared default object as getDefaultInstance, not a copy.
     */
    public static SettingsMessage2 getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static void setText(SettingsMessage2 settingsMessage2, String string) {
        // Marks the text as present before storing it, changing the message in place.
        settingsMessage2.bitField0 |= 8;
        settingsMessage2.text = string;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasBit4() {
        boolean bl = (this.bitField0 & 4) != 0;
        return bl;
    }

    public final boolean hasBit2() {
        boolean bl = (this.bitField0 & 2) != 0;
        return bl;
    }

    public final boolean hasBit8() {
        boolean bl = (this.bitField0 & 8) != 0;
        return bl;
    }

    public final boolean hasBit1() {
        boolean bl = (this.bitField0 & 1) != 0;
        return bl;
    }
}
