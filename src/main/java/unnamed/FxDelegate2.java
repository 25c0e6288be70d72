/*
 * An FxDelegate that only stores the FxHandle given to its constructor.
 */
package unnamed;

public final class FxDelegate2 implements FxDelegate {

    public final FxHandle delegate;

    public FxDelegate2(FxHandle delegate) {
        this.delegate = delegate;
    }
}
