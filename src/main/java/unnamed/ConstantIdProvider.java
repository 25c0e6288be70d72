package unnamed;

public final class ConstantIdProvider implements IdProvider {
    /**
     * The id argument is ignored and nothing is stored.
     */
    public ConstantIdProvider(int id) {
    }
}
