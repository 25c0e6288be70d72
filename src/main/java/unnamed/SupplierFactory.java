/*
 * Each call to get() creates a new instance chosen by type: 0 gives a SuppliedInstance, 1 gives
 * TypedSuppliedInstance(0), and any other value gives TypedSuppliedInstance(1).
 */
package unnamed;

public final class SupplierFactory implements MeasurementService2 {
    public final int type;

    public SupplierFactory(int i) {
        this.type = i;
    }

    @Override // unnamed.MeasurementService2
    public Object get() {
        switch (this.type) {
            case 0:
                return new SuppliedInstance();
            case 1:
                return new TypedSuppliedInstance(0);
            default:
                return new TypedSuppliedInstance(1);
        }
    }
}
