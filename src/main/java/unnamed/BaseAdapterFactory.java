package unnamed;

/**
 * Holder of the shared provider of the 2 to 3 step of the AppDatabase migration set in
 * ServiceContainer.
 */
public abstract class BaseAdapterFactory {
    public static final SupplierFactory INSTANCE = new SupplierFactory(0);
}
