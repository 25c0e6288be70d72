package unnamed;

/**
 * Holder of the shared provider of the 8 to 9 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class GenericAdapterFactory {
    public static final MigrationFactory INSTANCE = new MigrationFactory(8);
}
