/*
 * Supplier that builds a fresh Holder3 on every get call, passing 0 when variant is 0 and 1 for
 * any other variant.
 */
package unnamed;

public final class ObjectSupplier implements MeasurementService2 {
    public final int variant;

    public ObjectSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 0:
                Holder3 holder = new Holder3(0);
                return holder;
            default:
                holder = new Holder3(1);
                return holder;
        }
    }
}
