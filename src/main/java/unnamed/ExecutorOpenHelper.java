/*
 * Wraps another open helper so that the writable database it hands out is wrapped in a
 * QueryInterceptorDatabase carrying the query callback and executor, while closing, naming and
 * write-ahead logging go straight to the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorOpenHelper implements FontProviderFactory, ResourceCloser {

    public final FontProviderFactory delegate;

    public final QueryLogCallback queryCallback;

    public final Executor executor;

    public ExecutorOpenHelper(FontProviderFactory fontProviderFactory, QueryLogCallback callback, Executor executor) {
        this.delegate = fontProviderFactory;
        this.queryCallback = callback;
        this.executor = executor;
    }

    @Override
    public SupportDatabase getWritableDatabase() {
        // A new wrapper is created on every call, around whatever database the delegate returns.
        return new QueryInterceptorDatabase(this.delegate.getWritableDatabase(), this.queryCallback, this.executor);
    }

    @Override
    public FontProviderFactory getDelegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }
}
