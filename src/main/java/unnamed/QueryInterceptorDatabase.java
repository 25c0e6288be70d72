/*
 * Wraps a SupportSQLiteDatabase so the SQL it runs is reported to a Room QueryCallback.
 * Transaction begins and ends, marking a transaction successful, raw execSQL and every query form
 * each queue a task on the executor before calling the delegate. The tasks defined here pass the
 * callback an SQL text and its argument list. Because the task is queued first, a report is queued
 * even when the real call throws. Compiled statements come back wrapped to report through the same
 * callback and executor, while insert, update, delete, close and settings calls go straight to the
 * delegate unreported.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.room.RoomDatabase.QueryCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class QueryInterceptorDatabase implements SupportSQLiteDatabase {
    /**
     * Receives every call after any reporting, and the wrapper keeps no database state of its own.
     */
    public final SupportSQLiteDatabase delegate;
    /**
     * Given SQL text plus a list of argument values, and transaction markers arrive with an empty
     * list.
     */
    public final QueryCallback queryCallback;
    /**
     * Runs each report, and whether that happens on the calling thread or later depends on the
     * executor passed in. A report may therefore arrive before or after the delegate call
     * finishes.
     */
    public final Executor queryExecutor;

    public QueryInterceptorDatabase(SupportSQLiteDatabase supportDatabase, QueryCallback queryCallback, Executor executor) {
        this.delegate = supportDatabase;
        this.queryCallback = queryCallback;
        this.queryExecutor = executor;
    }

    @Override
    public final void beginTransaction() {
        // Kind 0 reports BEGIN EXCLUSIVE TRANSACTION, and it is queued before the delegate call so
        // a begin that throws is still reported.
        this.queryExecutor.execute(new BeginTransactionTask(this, 0));
        this.delegate.beginTransaction();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        // Kind 1 reports BEGIN DEFERRED TRANSACTION for the non-exclusive begin.
        this.queryExecutor.execute(new BeginTransactionTask(this, 1));
        this.delegate.beginTransactionNonExclusive();
    }

    @Override
    public final SupportSQLiteStatement compileStatement(String str) {
        // The delegate compiles first, so a compile error throws before any wrapper exists. The
        // wrapper gets the SQL text, callback and executor so it reports through the same channel.
        SupportSQLiteStatement compileStatement = this.delegate.compileStatement(str);
        return new QueryInterceptorStatement(compileStatement, this.queryCallback, str, this.queryExecutor);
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
    public final Cursor query(SupportSQLiteQuery listenerSource) {
        // A fresh recorder for each call keeps the arguments of separate queries apart.
        QueryRecorder queryRecorder = new QueryRecorder();
        // bindTo writes the query's arguments into the recorder for the queued task. The delegate
        // binds the same query again when it runs, so bindTo must give the same values both times.
        listenerSource.bindTo(queryRecorder);
        this.queryExecutor.execute(new DispatchRunnable(this, listenerSource, queryRecorder));
        return this.delegate.query(listenerSource);
    }

    @Override
    public final void close() throws IOException {
        // Closing is not reported.
        this.delegate.close();
    }

    @Override
    public final void endTransaction() {
        // Reported as END TRANSACTION whether or not the transaction was marked successful.
        this.queryExecutor.execute(new CloseDatabaseTask(this));
        this.delegate.endTransaction();
    }

    @Override
    public final void execSQL(String str) {
        // This is the same task type as query(String), told apart by the last argument: 1 here, 0
        // there.
        this.queryExecutor.execute(new QueryExecutionTask(this, str, 1));
        this.delegate.execSQL(str);
    }

    @Override
    public final Cursor query(SupportSQLiteQuery listenerSource, CancellationSignal cancellationSignal) {
        // Same capture as query(SupportSQLiteQuery), and the cancellation signal goes only to the
        // delegate.
        QueryRecorder queryRecorder = new QueryRecorder();
        listenerSource.bindTo(queryRecorder);
        this.queryExecutor.execute(new DispatchRunnable(this, listenerSource, queryRecorder));
        return this.delegate.query(listenerSource, cancellationSignal);
    }

    @Override
    public final Cursor query(String str) {
        // Kind 0, reported with an empty argument list.
        this.queryExecutor.execute(new QueryExecutionTask(this, str, 0));
        return this.delegate.query(str);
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

    @Override
    public final void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
        // Listener variants report the same text as the plain begins, and kind 0 here is
        // exclusive.
        this.queryExecutor.execute(new BeginTransactionTask(this, 0));
        this.delegate.beginTransactionWithListener(transactionListener);
    }

    @Override
    public final void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener transactionListener) {
        // Kind 1 reports deferred, matching beginTransactionNonExclusive.
        this.queryExecutor.execute(new BeginTransactionTask(this, 1));
        this.delegate.beginTransactionWithListenerNonExclusive(transactionListener);
    }

    @Override
    public final Cursor query(String str, Object[] bindArgs) {
        // Arrays.asList wraps the caller's array without copying, so if the array changes before
        // the executor runs the task, the report shows the new values. A null array throws
        // NullPointerException here, before the delegate is called.
        this.queryExecutor.execute(new QueryExecutionTask(this, str, Arrays.asList(bindArgs)));
        return this.delegate.query(str, bindArgs);
    }

    @Override
    public final void execSQL(String str, Object[] bindArgs) {
        // Unlike query(String, Object[]), the arguments are copied into a new list at call time,
        // so later changes to the array do not reach the report. A null array still throws here.
        this.queryExecutor.execute(new QueryExecutionTask(this, str, new ArrayList<>(Arrays.asList(bindArgs))));
        this.delegate.execSQL(str, bindArgs);
    }

    @Override
    public final int delete(String table, String whereClause, Object[] whereArgs) {
        return this.delegate.delete(table, whereClause, whereArgs);
    }

    /**
     * This and the remaining overrides forward straight to the delegate and send nothing to the
     * callback.
     */
    @Override
    public final boolean isDbLockedByCurrentThread() {
        return this.delegate.isDbLockedByCurrentThread();
    }

    @Override
    public final boolean yieldIfContendedSafely() {
        return this.delegate.yieldIfContendedSafely();
    }

    @Override
    public final boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
        return this.delegate.yieldIfContendedSafely(sleepAfterYieldDelayMillis);
    }

    @Override
    public final boolean isExecPerConnectionSQLSupported() {
        return this.delegate.isExecPerConnectionSQLSupported();
    }

    @Override
    public final void execPerConnectionSQL(String sql, Object[] bindArgs) {
        this.delegate.execPerConnectionSQL(sql, bindArgs);
    }

    @Override
    public final int getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final void setVersion(int version) {
        this.delegate.setVersion(version);
    }

    @Override
    public final long getMaximumSize() {
        return this.delegate.getMaximumSize();
    }

    @Override
    public final long setMaximumSize(long numBytes) {
        return this.delegate.setMaximumSize(numBytes);
    }

    @Override
    public final long getPageSize() {
        return this.delegate.getPageSize();
    }

    @Override
    public final void setPageSize(long numBytes) {
        this.delegate.setPageSize(numBytes);
    }

    @Override
    public final boolean needUpgrade(int newVersion) {
        return this.delegate.needUpgrade(newVersion);
    }

    @Override
    public final String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public final void setLocale(Locale locale) {
        this.delegate.setLocale(locale);
    }

    @Override
    public final void setMaxSqlCacheSize(int cacheSize) {
        this.delegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public final void setForeignKeyConstraintsEnabled(boolean enabled) {
        this.delegate.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public final boolean enableWriteAheadLogging() {
        return this.delegate.enableWriteAheadLogging();
    }

    @Override
    public final void disableWriteAheadLogging() {
        this.delegate.disableWriteAheadLogging();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return this.delegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public final List<Pair<String, String>> getAttachedDbs() {
        return this.delegate.getAttachedDbs();
    }

    @Override
    public final boolean isDatabaseIntegrityOk() {
        return this.delegate.isDatabaseIntegrityOk();
    }

    /** Reports the start of a transaction: kind 0 an exclusive one, kind 1 a deferred one. */
    public static final class BeginTransactionTask implements Runnable {
        public final QueryInterceptorDatabase database;
        public final int kind;

        public BeginTransactionTask(QueryInterceptorDatabase database, int kind) {
            this.database = database;
            this.kind = kind;
        }

        @Override
        public final void run() {
            // Any kind other than 0 reads as deferred, and no arguments are reported.
            this.database.queryCallback.onQuery(this.kind == 0 ? "BEGIN EXCLUSIVE TRANSACTION" : "BEGIN DEFERRED TRANSACTION", Collections.emptyList());
        }
    }

    /** Reports the end of a transaction. */
    public static final class CloseDatabaseTask implements Runnable {
        public final QueryInterceptorDatabase database;

        public CloseDatabaseTask(QueryInterceptorDatabase database) {
            this.database = database;
        }

        @Override
        public final void run() {
            this.database.queryCallback.onQuery("END TRANSACTION", Collections.emptyList());
        }
    }

    /**
     * Reports one SQL string with its bind arguments (none for execSQL, kind 1, and the plain
     * query, kind 0).
     */
    public static final class QueryExecutionTask implements Runnable {
        public final QueryInterceptorDatabase database;
        public final String sql;
        public final List<Object> bindArgs;
        /**
         * It is 0 or 1 from the int constructor and 2 from the list constructor. run never reads
         * it, so every kind reports the same way.
         */
        public final int kind;

        public QueryExecutionTask(QueryInterceptorDatabase database, String sql, int kind) {
            this.database = database;
            this.sql = sql;
            // SQL with no arguments reports an empty list.
            this.bindArgs = Collections.emptyList();
            this.kind = kind;
        }

        public QueryExecutionTask(QueryInterceptorDatabase database, String sql, List<Object> bindArgs) {
            this.database = database;
            this.sql = sql;
            // Stored as given, so the Arrays.asList view from query(String, Object[]) still
            // follows the caller's array.
            this.bindArgs = bindArgs;
            this.kind = 2;
        }

        @Override
        public final void run() {
            this.database.queryCallback.onQuery(this.sql, this.bindArgs);
        }
    }
}
