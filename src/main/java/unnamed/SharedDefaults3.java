/*
 * Holds one SupplierFactory, built with argument 2 when the class initializes and shared through a
 * static field.
 */
package unnamed;

public abstract class SharedDefaults3 {
    public static final SupplierFactory defaultSpec = new SupplierFactory(2);
}
