package unnamed;

/**
 * Supplies a stored value.
 */
public interface Supplier {
    /**
     * @return the stored value
     */
    Object get();
}
