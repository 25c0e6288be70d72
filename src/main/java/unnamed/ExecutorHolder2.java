package unnamed;

/**
 * Holder of the shared provider of the 20 to 21 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class ExecutorHolder2 {
    public static final MigrationFactory pool = new MigrationFactory(20);
}
