/*
 * A protobuf-style message with two flags, a count and a text field, registered with
 * ProtoMessageBase through a shared default instance created when the class loads. Fields are read
 * through getters; the only mutator is the static setText, which also records the text's presence
 * in bitField. dispatch answers the base class's numbered requests, such as creating an instance
 * or builder or returning the schema or default instance.
 */
package unnamed;

import java.util.Objects;

public final class TextSettings extends ProtoMessageBase {

    /**
     * Created before the static block runs, so registration always receives a non-null instance.
     */
    private static final TextSettings DEFAULT_INSTANCE = new TextSettings();
    private int bitField;
    private boolean firstFlag;
    private boolean secondFlag;
    private int count;
    private String text = "";

    static {
        ProtoMessageBase.registerDefaultInstance(TextSettings.class, DEFAULT_INSTANCE);
    }

    public static void setText(TextSettings that, String newText) {
        // Rejects null with NullPointerException, then sets bit value 1 in bitField before storing
        // the text.
        Objects.requireNonNull(newText);
        that.bitField |= 1;
        that.text = newText;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Request codes are shifted down by one: code 1 returns byte 1, 3 the schema info, 4 a new
        // TextSettings, 5 a builder and 6 the default instance, while 2 and unknown codes give
        // null.
        switch (method - 1) {
            default:
                return null;
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TextSettings();
            case 4:
                return new TextSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static TextSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return count;
    }

    public final String getText() {
        return text;
    }

    public final boolean isFirstFlag() {
        return firstFlag;
    }

    public final boolean isSecondFlag() {
        return secondFlag;
    }

    public final boolean hasOptionalField() {
        // Tests bit value 8 of bitField; setText sets only bit value 1, so it does not affect this
        // result.
        return (bitField & 8) != 0;
    }
}
