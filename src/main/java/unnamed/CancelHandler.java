package unnamed;

/**
 * Callback that cancels its Cancellable whenever it is invoked.
 */
public final class CancelHandler extends Lambda implements CallbackSink {
    public final int tag;
    public final Cancellable cancellable;

    public CancelHandler(Cancellable cancellable, int tag) {
        super(1);
        this.tag = tag;
        this.cancellable = cancellable;
    }

    @Override
    public Object invoke(Object value) {
        Throwable error;
        // Every tag value takes the same path: cancel, then return VoidResult. The argument must
        // be a Throwable or null, or the cast throws.
        switch(this.tag) {
            case 0:
                error = (Throwable) value;
                switch(this.tag) {
                    case 0:
                        this.cancellable.cancel();
                        break;
                    default:
                        this.cancellable.cancel();
                }

                VoidResult firstResult = VoidResult.INSTANCE;
                return firstResult;
            default:
                error = (Throwable) value;
                switch(this.tag) {
                    case 0:
                        this.cancellable.cancel();
                        break;
                    default:
                        this.cancellable.cancel();
                }

                VoidResult otherResult = VoidResult.INSTANCE;
                return otherResult;
        }
    }
}
