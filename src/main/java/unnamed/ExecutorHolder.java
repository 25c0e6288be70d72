package unnamed;

import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public Object pool;

    public ExecutorHolder(int i) {
        initDefault(i);
    }

    public ExecutorHolder(IdleConnectionPool pool) {
        initFromExecutor(pool);
    }

    private void initFromExecutor(IdleConnectionPool pool) {
        this.pool = pool;
    }

    private void initDefault(int i) {
        // Any value other than 1 builds a default IdleConnectionPool with a 5-minute unit. A value
        // of 1 leaves pool null.
        if (i != 1) {
            final TimeUnit timeUnit = TimeUnit.MINUTES;
            NullChecks.checkNotNullParameter(timeUnit, "timeUnit");
            initFromExecutor(new IdleConnectionPool(BackgroundTaskRunner.INSTANCE, 5, 5L, timeUnit));
            return;
        }
        this.pool = null;
    }
}
