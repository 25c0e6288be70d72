/*
 * Holds a RemoteConfig reference as given, with no behavior of its own.
 */
package unnamed;

public final class ConfigWrapper {
    public final RemoteConfig config;

    public ConfigWrapper(RemoteConfig config) {
        this.config = config;
    }
}
