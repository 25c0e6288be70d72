/*
 * Protobuf-lite message holding a header, a name, a list of MetadataMessage items and several
 * scalar fields. Field presence is tracked as bits in bitField0_. The single shared
 * DEFAULT_INSTANCE is built and registered in the static initializer. newBuilder and
 * dynamicMethod's default-instance and message-info results all start from it.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SettingsMessage extends GeneratedMessageLite {
    private SettingsMessageHeader header;
    private int bitField0_;
    /**
     * Starts as the shared immutable empty list; setItems swaps in a mutable copy before its first
     * write.
     */
    private ProtobufList items = ProtobufArrayList.EMPTY_LIST;
    private String name;
    private boolean flagC;
    private boolean flagB;
    private boolean flagA;
    private int version;
    private boolean enabled;
    private final static SettingsMessage DEFAULT_INSTANCE;

    public final int getItemsCount() {
        ProtobufList items = this.items;
        return items.size();
    }

    public final MetadataMessage getItems(int index) {
        ProtobufList items = this.items;
        return ((MetadataMessage)items.get(index));
    }

    /**
     * index must already exist in the list, and a null value throws NullPointerException before
     * any copy is made.
     */
    public static void setItems(SettingsMessage settingsMessage, int index, MetadataMessage value) {
        Objects.requireNonNull(value);
        ProtobufList protoList;
        protoList = settingsMessage.items;
        // A list that is not mutable, such as the initial shared empty list, is replaced by a
        // mutable copy so that the set below can succeed.
        if (!((AbstractProtobufList)protoList).isMutable) {
            ProtobufList items = settingsMessage.items;
            settingsMessage.items = GeneratedMessageLite.mutableCopy(items);
        }

        ProtobufList protoList2;
        protoList2 = settingsMessage.items;
        protoList2.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one: 1 returns byte 1, 3 builds the message info, 4 a new
        // empty message, 5 a new builder and 6 the default instance. Code 2, or any other value,
        // returns null.
        switch (methodToInvoke - 1) {
        case 0:
            return Byte.valueOf((byte)1);
        case 2:
            Object[] objectArray;
            SettingsMessage value;
            objectArray = new Object[]{"", "", "", "", MetadataMessage.class, "", "", "", "", ""};
            value = DEFAULT_INSTANCE;
            return new RawMessageInfo(value, "", objectArray);
        case 3:
            return new SettingsMessage();
        case 4:
            return new DefaultDispatcher();
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }

    public final SettingsMessageHeader getHeader() {
        SettingsMessageHeader header = this.header;
        // An unset header reads as the header type's default instance, never as null.
        return header == null ? SettingsMessageHeader.getDefaultInstance() : header;
    }

    public final boolean hasExtra() {
        int num = this.bitField0_;
        // Tests presence bit 64 of bitField0_.
        if ((num & 64) != 0) {
            return true;
        }
        return false;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(SettingsMessage settingsMessage, String value) {
        // Sets bit 2, so hasName reports true even when the value is the empty string.
        settingsMessage.bitField0_ |= 2;
        settingsMessage.name = value;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        // Runs once at class load, so every getDefaultInstance call returns this same object.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static DefaultDispatcher newBuilder() {
        return (DefaultDispatcher)SettingsMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public SettingsMessage() {
        this.header = null;
        // name starts empty, not null, and hasName stays false until setName sets bit 2.
        this.name = "";
    }

    public final boolean hasName() {
        int num = this.bitField0_;
        if ((num & 2) != 0) {
            return true;
        }
        return false;
    }

    public final int getVersion() {
        return this.version;
    }

    public final String getName() {
        return this.name;
    }

    public final List getItemsList() {
        return (List)this.items;
    }

    public final boolean getFlagA() {
        return this.flagA;
    }

    public final boolean getFlagB() {
        return this.flagB;
    }

    public final boolean getFlagC() {
        return this.flagC;
    }

    public final boolean hasHeader() {
        int num = this.bitField0_;
        // Tests presence bit 8 of bitField0_.
        if ((num & 8) != 0) {
            return true;
        }
        return false;
    }
}
