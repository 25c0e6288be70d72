package unnamed;

/**
 * Holder of the shared provider of the 17 to 18 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class BuiltInAdapterFactory {
    public static final MigrationFactory INSTANCE = new MigrationFactory(17);
}
