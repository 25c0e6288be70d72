/*
 * Builder seeded with the default TextPairMessage instance through MessageBuilder3.
 */
package unnamed;

public final class DefaultSettingsHolder extends MessageBuilder3 {
    public DefaultSettingsHolder() {
        super(TextPairMessage.getDefaultInstance());
    }
}
