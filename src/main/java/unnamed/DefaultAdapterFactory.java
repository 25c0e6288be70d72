package unnamed;

/**
 * Holder of the shared provider of the 11 to 12 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class DefaultAdapterFactory {
    public static final MigrationFactory INSTANCE = new MigrationFactory(11);
}
