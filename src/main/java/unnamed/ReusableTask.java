/*
 * Runs an update or delete through a pooled statement: the subclass binds the argument in doRun,
 * the statement executes, and the affected row count is returned.
 */
package unnamed;

public abstract class ReusableTask extends StatementPool {
    public ReusableTask(RoomDatabaseBase roomDatabaseBase) {
        super(roomDatabaseBase);
    }

    public final int runAndGetResult(Object obj) {
        InsertStatement statement = statement();
        int result;
        try {
            doRun(statement, obj);
            result = statement.executeUpdateDelete();
        } catch (Throwable e) {
            // On any failure the statement is released and the same exception is rethrown.
            release(statement);
            throw e;
        }
        // Unlock the shared statement once it is no longer in use
        if (statement == cachedStatement) {
            lock.set(false);
        }
        return result;
    }

    public abstract void doRun(InsertStatement insertStatement, Object obj);
}
