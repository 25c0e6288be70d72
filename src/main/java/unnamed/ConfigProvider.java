/*
 * Marker interface whose shared DEFAULT is a HandlerSchedulerFactory instance.
 */
package unnamed;

public interface ConfigProvider {

    ConfigProvider DEFAULT = new HandlerSchedulerFactory();
}
