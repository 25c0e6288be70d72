package unnamed;

/**
 * Holder of the shared provider of the 18 to 19 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class PlatformAdapterFactory {
    public static final ServiceProvider INSTANCE = new ServiceProvider(2);
}
