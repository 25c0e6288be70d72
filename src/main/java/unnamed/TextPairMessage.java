/*
 * A lite protocol-buffer message with name and value strings, both defaulting to empty. The static
 * block registers DEFAULT_INSTANCE through GeneratedMessageLite.f. k answers a method number:
 * after subtracting one, cases 0 to 5 return the byte 1, null, the raw schema info, a new
 * instance, a DefaultSettingsHolder or the default instance. Any other number returns null.
 */
package unnamed;

public final class TextPairMessage extends GeneratedMessageLite {
    private static final TextPairMessage DEFAULT_INSTANCE = new TextPairMessage();
    private int bitField;
    private String name = "";
    private String value = "";

    static {
        GeneratedMessageLite.f(TextPairMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object k(final int method, final Object firstArg, final Object secondArg) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(TextPairMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new TextPairMessage();
            }
            case 4: {
                return new DefaultSettingsHolder();
            }
            case 5: {
                return TextPairMessage.DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static TextPairMessage getDefaultInstance() {
        return TextPairMessage.DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
