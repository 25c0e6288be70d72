package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs on the UI thread
 */
public class MainThreadExecutor implements Executor {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(DefaultConstructorMarker ignored) {}

    @Override
    public void execute(Runnable command) {
        MAIN_HANDLER.post(command);
    }
}
