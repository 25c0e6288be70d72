package unnamed;

/**
 * Holder of the shared provider of the 10 to 11 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class GlobalAdapterFactory {
    public static final MigrationFactory INSTANCE = new MigrationFactory(10);
}
