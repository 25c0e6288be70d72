/*
 * Message type holding an item list, with one shared default instance handed to pB0.f when the
 * class initializes.
 */
package unnamed;

import java.util.List;

public final class ProtobufMessage extends pB0 {
    private static final ProtobufMessage DEFAULT_INSTANCE = new ProtobufMessage();
    private IndexedList items = GrowableObjectArray.EMPTY;

    static {
        pB0.f(ProtobufMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested method kind.
    @Override
    public final Object k(int i, Object obj, Object obj2) {
        // Cases follow i - 1. So i = 4 builds a fresh ProtobufMessage, i = 5 a new builder, and i
        // = 6 returns the shared default; unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ListedStringMessage.class};
                ProtobufMessage protobufMessage = DEFAULT_INSTANCE;
                return new rC0(protobufMessage, "", objArr);
            case 3:
                return new ProtobufMessage();
            case 4:
                return new ProtobufMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int size() {
        return this.items.size();
    }

    public static ProtobufMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static ProtobufMessage getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getItemsList() {
        // Returns the live field, not a copy; it starts as GrowableObjectArray.EMPTY.
        return this.items;
    }
}
