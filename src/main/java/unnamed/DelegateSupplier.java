/*
 * Producer that runs one transaction call through the holder's delegate, passing the stored key
 * and a variant number taken from kind. Kind 0 unboxes the Boolean result, which is boxed again as
 * the returned Object; any other kind casts the result to Iterable.
 */
package unnamed;

public final class DelegateSupplier implements Producer {
    // Selects which transaction call is made: 0 yields a Boolean, anything else an Iterable.
    public final int kind;
    public final DatabaseHolder holder;
    public final TransactionKey key;

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0: {
                DatabaseHolder holder = this.holder;
                TransactionKey key = this.key;
                // holder.delegate must be a TransactionRunner, or this cast throws
                // ClassCastException.
                TransactionRunner delegate = (TransactionRunner) holder.delegate;
                return ((Boolean) delegate.run(new TransactionCall(delegate, key, 0))).booleanValue();
            }
            default: {
                DatabaseHolder holder = this.holder;
                TransactionKey key = this.key;
                TransactionRunner delegate = (TransactionRunner) holder.delegate;
                return (Iterable) delegate.run(new TransactionCall(delegate, key, 1));
            }
        }
    }

    public DelegateSupplier(DatabaseHolder holder, TransactionKey key, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.key = key;
    }
}
