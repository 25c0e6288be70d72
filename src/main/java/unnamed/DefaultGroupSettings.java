/*
 * Builder for the settings message, started from that message's shared default instance.
 */
package unnamed;

public final class DefaultGroupSettings extends MessageBuilder3 {
    public DefaultGroupSettings() {
        super(SettingsMessage.getDefaultInstance());
    }
}
