package unnamed;

public final class ItemFactory implements MeasurementService2 {
    public final int variant;

    public ItemFactory(int i) {
        this.variant = i;
    }

    /**
     * Variant 0 yields EnumColumnMigration(0) (3 to 4), and any other variant EnumColumnMigration(1) (6 to 7).
     * Each call creates a new instance.
     */
    @Override
    public Object get() {
        switch (this.variant) {
            case 0:
                return new EnumColumnMigration(0);
            default:
                return new EnumColumnMigration(1);
        }
    }
}
