package unnamed;

/**
 * Holder of the shared provider of the 7 to 8 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class FallbackAdapterFactory {
    public static final MigrationFactory INSTANCE = new MigrationFactory(7);
}
