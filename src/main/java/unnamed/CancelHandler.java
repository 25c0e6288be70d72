package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that cancels its CancellationTokenSource whenever it is invoked.
 */
public final class CancelHandler extends Lambda implements Function1 {
    public final int tag;
    public final CancellationTokenSource cancellable;

    public CancelHandler(CancellationTokenSource cancellable, int tag) {
        super(1);
        this.tag = tag;
        this.cancellable = cancellable;
    }

    @Override
    public Object invoke(Object value) {
        Throwable error;
        // Every tag value takes the same path: cancel, then return Unit. The argument must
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

                Unit firstResult = Unit.INSTANCE;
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

                Unit otherResult = Unit.INSTANCE;
                return otherResult;
        }
    }
}
