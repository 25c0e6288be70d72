package unnamed;

/**
 * Provider of the first step of the AppDatabase migration set (1 to 2), shared through
 * ConstantsHolder. Each call builds a new migration.
 */
public final class ConstantValue implements MeasurementService2 {
    public final int kind;

    public ConstantValue(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DatabaseMigration2(0);
    }
}
