/*
 * Builder for ConfigMessage that starts from its default instance.
 */
package unnamed;

public final class ConfigMessageBuilder extends MessageBuilder3 {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
