/*
 * Protocol-buffer lite message with an optional header message and a repeated list of items. A
 * single default instance is created and registered when the class loads. dynamicMethod answers
 * the runtime's numbered requests: the initialized flag, message info, a new instance, a new
 * builder, or the default instance.
 */
package unnamed;

import java.util.List;

public final class SerializedMessage extends GeneratedMessageLite {
    private static final SerializedMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtobufMessage header;
    private IndexedList items;

    static {
        DEFAULT_INSTANCE = new SerializedMessage();
        GeneratedMessageLite.registerDefaultInstance(SerializedMessage.class, DEFAULT_INSTANCE);
    }

    public SerializedMessage() {
        // The items start as the shared empty list instead of null, so getItemsList never returns
        // null.
        this.items = GrowableObjectArray.EMPTY;
    }

    public static SerializedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        // The request number is shifted down by one before matching. Numbers 1, 3, 4, 5 and 6 are
        // answered, and every other number returns null.
        int b2 = n - 1;
        if (b2 != 0) {
            if (b2 != 2) {
                if (b2 != 3) {
                    if (b2 != 4) {
                        if (b2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SerializedMessageBuilder();
                }
                return new SerializedMessage();
            }
            // Request 3 builds the message info from the default instance, a schema string and an
            // object table that includes RecordMessage.class.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RecordMessage.class, ""});
        }
        // Request 1 always answers 1, so the message always reports itself as initialized.
        return (byte) 1;
    }

    public final ProtobufMessage getHeader() {
        ProtobufMessage n = this.header;
        // An unset header returns the header type's default instance instead of null.
        if (n == null) {
            return ProtobufMessage.getDefaultInstance();
        }
        return n;
    }

    public final List getItemsList() {
        return this.items;
    }
}
