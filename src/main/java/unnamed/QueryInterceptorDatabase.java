package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Reports each statement to queryCallback on queryExecutor, then runs it on delegate. The report
 * is queued before the delegate call, so the executor decides when the callback runs relative to
 * the statement. insert, update, close and state queries pass straight through unreported.
 */
public final class QueryInterceptorDatabase implements SupportDatabase {
    public final SupportDatabase delegate;
    public final QueryCallback queryCallback;
    public final Executor queryExecutor;

    public QueryInterceptorDatabase(SupportDatabase supportDatabase, QueryCallback queryCallback, Executor executor) {
        this.delegate = supportDatabase;
        this.queryCallback = queryCallback;
        this.queryExecutor = executor;
    }

    @Override
    public final void beginTransaction() {
        // Argument 0 marks the exclusive begin; beginTransactionNonExclusive passes 1.
        this.queryExecutor.execute(new BeginTransactionTask(this, 0));
        this.delegate.beginTransaction();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        this.queryExecutor.execute(new BeginTransactionTask(this, 1));
        this.delegate.beginTransactionNonExclusive();
    }

    @Override
    public final SupportStatement compileStatement(String str) {
        SupportStatement compileStatement = this.delegate.compileStatement(str);
        // Nothing is reported when the statement is compiled. The wrapper receives the SQL, the
        // callback and the executor.
        return new PendingCallback(compileStatement, this.queryCallback, str, this.queryExecutor);
    }

    @Override
    public final boolean inTransaction() {
        return this.delegate.inTransaction();
    }

    @Override
    public final long insert(String str, int i, ContentValues contentValues) {
        return this.delegate.insert(str, i, contentValues);
    }

    @Override
    public final boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override
    public final boolean isReadOnly() {
        return this.delegate.isReadOnly();
    }

    @Override
    public final Cursor query(ListenerSource listenerSource) {
        QueryRecorder queryRecorder = new QueryRecorder();
        // The recorder is attached to the source before the report task is queued and before the
        // delegate runs the query.
        listenerSource.addListener(queryRecorder);
        this.queryExecutor.execute(new QueryCallbackRunnable(this, listenerSource, queryRecorder));
        return this.delegate.query(listenerSource);
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void endTransaction() {
        this.queryExecutor.execute(new CloseDatabaseTask(this));
        this.delegate.endTransaction();
    }

    @Override
    public final void execSQL(String str) {
        // This is the same task type as rawQuery, told apart by the last argument: 1 here, 0
        // there.
        this.queryExecutor.execute(new QueryExecutionTask(this, str, 1));
        this.delegate.execSQL(str);
    }

    @Override
    public final Cursor query(ListenerSource listenerSource, CancellationSignal cancellationSignal) {
        QueryRecorder queryRecorder = new QueryRecorder();
        listenerSource.addListener(queryRecorder);
        this.queryExecutor.execute(new DispatchRunnable(this, listenerSource, queryRecorder));
        return this.delegate.query(listenerSource);
    }

    @Override
    public final Cursor rawQuery(String str) {
        this.queryExecutor.execute(new QueryExecutionTask(this, str, 0));
        return this.delegate.rawQuery(str);
    }

    @Override
    public final void setTransactionSuccessful() {
        this.queryExecutor.execute(new DispatchRunnable2(this));
        this.delegate.setTransactionSuccessful();
    }

    @Override
    public final int update(String str, int i, ContentValues contentValues, String str2, Object[] objArr) {
        return this.delegate.update(str, i, contentValues, str2, objArr);
    }
}
