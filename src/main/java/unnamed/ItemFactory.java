package unnamed;

public final class ItemFactory implements InstanceProvider {
    public final int variant;

    public ItemFactory(int i) {
        this.variant = i;
    }

    /**
     * Variant 0 yields ProvidedComponent(0), and any other variant yields ProvidedComponent(1).
     * Each call creates a new instance.
     */
    @Override
    public Object get() {
        switch (this.variant) {
            case 0:
                return new ProvidedComponent(0);
            default:
                return new ProvidedComponent(1);
        }
    }
}
