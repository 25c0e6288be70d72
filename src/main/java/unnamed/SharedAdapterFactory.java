package unnamed;

/**
 * Holder of the shared provider of the 12 to 13 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class SharedAdapterFactory {
    public static final MigrationFactory INSTANCE = new MigrationFactory(12);
}
