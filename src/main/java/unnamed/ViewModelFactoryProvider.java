/*
 * Exposes a shared default instance, a CallbackDispatcher wrapping DefaultLogger.INSTANCE, built
 * when the interface initializes.
 */
package unnamed;

public interface ViewModelFactoryProvider {
    ViewModelFactoryProvider DEFAULT = ViewModelFactoryProvider.createDefault();

    static ViewModelFactoryProvider createDefault() {
        return new CallbackDispatcher(DefaultLogger.INSTANCE);
    }
}
