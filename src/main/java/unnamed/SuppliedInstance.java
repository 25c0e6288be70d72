package unnamed;

/**
 * The 2 to 3 step of the AppDatabase migration set (SupplierFactory kind 0); its schema change is
 * not in the project, see UnknownSchemaMigration.
 */
public final class SuppliedInstance extends UnknownSchemaMigration {
    public SuppliedInstance() {
        super(2, 3);
    }
}
