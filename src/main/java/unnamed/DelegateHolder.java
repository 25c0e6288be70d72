/*
 * Holds one Delegate, fixed at construction, as a BaseHolder.
 */
package unnamed;

public final class DelegateHolder extends BaseHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
