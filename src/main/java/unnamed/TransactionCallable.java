/*
 * Callable that runs one database write for an Account2 inside a transaction, with kind choosing
 * which: 0 inserts through dao and returns the new row id, and any other value updates through
 * secondDao and returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.concurrent.Callable;

public class TransactionCallable implements Callable {

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                AppDatabase2 appDatabase = owner.database;
                // Fails fast on the main thread or inside a suspending transaction, before any
                // transaction is opened.
                appDatabase.assertNotMainThread();
                appDatabase.assertNotSuspendingTransaction();
                appDatabase.beginTransaction();
                try {
                    long id = owner.dao.insert(source);
                    // endTransaction runs in finally, so if insert throws the transaction ends
                    // without being marked successful and its changes are not committed.
                    owner.database.setTransactionSuccessful();
                    return id;
                } finally {
                    owner.database.endTransaction();
                }
            }
            default: {
                AppDatabase2 appDatabase = owner.database;
                appDatabase.assertNotMainThread();
                appDatabase.assertNotSuspendingTransaction();
                appDatabase.beginTransaction();
                try {
                    owner.secondDao.update(source);
                    owner.database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    owner.database.endTransaction();
                }
            }
        }
    }

    public final int kind;
    public final DatabaseWrapper owner;
    public final Account2 source;

    public TransactionCallable(DatabaseWrapper databaseWrapper, Account2 account2, int i) {
        this.kind = i;
        // Both branches store the same fields; kind alone selects the behaviour in call.
        if (i != 1) {
            this.owner = databaseWrapper;
            this.source = account2;
            return;
        }
        this.owner = databaseWrapper;
        this.source = account2;
    }
}
