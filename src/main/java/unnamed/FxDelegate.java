/*
 * Holds one Delegate, fixed at construction, as a DelegateOwner.
 */
package unnamed;

public final class FxDelegate implements DelegateOwner  {
    public final Delegate delegate;

    public FxDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
