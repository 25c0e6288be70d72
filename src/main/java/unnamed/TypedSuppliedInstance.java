package unnamed;

/**
 * Steps of the AppDatabase migration set from SupplierFactory: variant 1 is 13 to 14 (its place in
 * ServiceContainer's set), any other 9 to 10. Their schema changes are not in the project, see
 * UnknownSchemaMigration.
 */
public final class TypedSuppliedInstance extends UnknownSchemaMigration {
    public final int variant;

    public TypedSuppliedInstance(int variant) {
        super(variant != 1 ? 9 : 13, variant != 1 ? 10 : 14);
        this.variant = variant;
    }
}
