package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stands for Room's internal androidx.room.QueryInterceptorStatement: a compiled statement that
 * records its bind arguments and, each time it runs, reports its SQL with them to queryCallback on
 * queryExecutor before the delegate runs it.
 */
public final class QueryInterceptorStatement implements SupportSQLiteStatement {
    public final SupportSQLiteStatement delegate;
    public final RoomDatabase.QueryCallback queryCallback;
    public final String sql;
    public final Executor queryExecutor;
    private final QueryRecorder recorder = new QueryRecorder();

    public QueryInterceptorStatement(SupportSQLiteStatement delegate, RoomDatabase.QueryCallback queryCallback, String sql, Executor queryExecutor) {
        this.delegate = delegate;
        this.queryCallback = queryCallback;
        this.sql = sql;
        this.queryExecutor = queryExecutor;
    }

    private void report() {
        List<Object> bindArgs = new ArrayList<>(recorder.items);
        queryExecutor.execute(() -> queryCallback.onQuery(sql, bindArgs));
    }

    @Override
    public void execute() {
        report();
        delegate.execute();
    }

    @Override
    public int executeUpdateDelete() {
        report();
        return delegate.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        report();
        return delegate.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        report();
        return delegate.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        report();
        return delegate.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        recorder.bindNull(index);
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        recorder.bindLong(index, value);
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        recorder.bindDouble(index, value);
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        recorder.bindString(index, value);
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        recorder.bindBlob(index, value);
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        recorder.clearBindings();
        delegate.clearBindings();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
