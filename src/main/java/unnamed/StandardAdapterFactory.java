package unnamed;

/**
 * Holder of the shared provider of the 9 to 10 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class StandardAdapterFactory {
    public static final SupplierFactory INSTANCE = new SupplierFactory(1);
}
