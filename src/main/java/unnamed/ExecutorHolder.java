package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public Object pool;

    public ExecutorHolder(int i) {
        initDefault(i);
    }

    public ExecutorHolder(RealConnectionPool pool) {
        initFromExecutor(pool);
    }

    private void initFromExecutor(RealConnectionPool pool) {
        this.pool = pool;
    }

    private void initDefault(int i) {
        // Any value other than 1 builds a default RealConnectionPool with a 5-minute unit. A value
        // of 1 leaves pool null.
        if (i != 1) {
            final TimeUnit timeUnit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
            initFromExecutor(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit));
            return;
        }
        this.pool = null;
    }
}
