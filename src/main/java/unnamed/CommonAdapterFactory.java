package unnamed;

/**
 * Holder of the shared provider of the 5 to 6 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class CommonAdapterFactory {
    public static final MigrationFactory INSTANCE = new MigrationFactory(5);
}
