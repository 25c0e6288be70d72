package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * Stands for Retrofit's package-private Android platform, the DefaultMethodInvoker that is chosen on
 * Dalvik/ART: it does not reach for the private Lookup constructor (the runtime's own lookup is
 * used), and callbacks are delivered on the main thread.
 */
public final class AndroidDefaultMethodInvoker extends DefaultMethodInvoker {
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public AndroidDefaultMethodInvoker() {
        super(false);
    }

    @Override
    public Executor getExecutor() {
        return mainThread;
    }
}
