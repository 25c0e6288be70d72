package unnamed;

/**
 * Holder of the shared provider of the 3 to 4 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class CoreAdapterFactory {
    public static final ItemFactory INSTANCE = new ItemFactory(0);
}
