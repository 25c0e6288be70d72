/*
 * Builder preset to start from the default SettingsMessage instance.
 */
package unnamed;

public final class ServiceDispatcherConfig extends MessageBuilder3 {
    public ServiceDispatcherConfig() {
        super(SettingsMessage.getDefaultInstance());
    }
}
