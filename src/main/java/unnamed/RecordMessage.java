/*
 * Protocol Buffers lite message holding a double ratio, a stored kind number, an active flag, a
 * repeated items list and two strings, with bitField0_ recording presence. The static block
 * creates and registers DEFAULT_INSTANCE, which dynamicMethod returns along with fresh messages,
 * builders and the schema info the runtime asks for. Getters return the raw stored values; the
 * exception is getKindNumber, which maps the stored number through RecordKinds.
 */
package unnamed;

import java.util.List;

public final class RecordMessage extends GeneratedMessageLite {
    private static final RecordMessage DEFAULT_INSTANCE;
    /**
     * The has methods read bit 4 for ratio, 8 for title and 16 for subtitle.
     */
    private int bitField0_;
    private double ratio_;
    private int spotifyKind_;
    private boolean isActive_;
    /**
     * Every new message starts with the same shared empty list instance. getItemsList returns the
     * stored list directly, not a copy.
     */
    private ProtobufList itemsList = ProtobufArrayList.EMPTY_LIST;
    private String title_ = "";
    private String subtitle_ = "";

    static {
        RecordMessage message = new RecordMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, message);
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // 0: initialization flag, 2: message schema, 3: new message, 4: new builder, 5: default instance.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The switch is on i - 1, so an argument of 3 reaches case 2.
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", NonZeroPredicate2.INSTANCE, "", RecordMessage.class, "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    // Falls back to 1 when the stored number maps to no known kind.
    public final int getKindNumber() {
        // spotifyKind_ itself is left unchanged; only the value returned is adjusted.
        int kind = RecordKinds.fromNumber(this.spotifyKind_);
        return kind == 0 ? 1 : kind;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public final String getTitle() {
        // An unset title is not null, so call hasTitle to tell unset apart from set.
        return this.title_;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0_ & 16) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 4) != 0;
    }

    public final double getRatio() {
        // An unset ratio reads as 0.0; call hasRatio to tell it apart from a stored zero.
        return this.ratio_;
    }

    public final List getItemsList() {
        return this.itemsList;
    }

    public final boolean isActive() {
        return this.isActive_;
    }
}
