/*
 * Runs one DAO write inside a database transaction when called, chosen by kind. Kind 0 passes task
 * to the entity adapter and returns VoidResult, and any other kind inserts it and returns the new
 * row id. Each branch checks the thread, begins a transaction and marks it successful only after
 * the write returns. The transaction is then ended in finally, so a write that throws leaves it
 * unmarked.
 */
package unnamed;

import java.util.concurrent.Callable;

public class DeferredTask3 implements Callable {
    public final int kind;
    public final FeaturedGroupDaoImpl owner;
    public final Account2 task;

    public DeferredTask3(FeaturedGroupDaoImpl owner, Account2 task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0: {
                Database database = owner.database;
                database.checkThread();
                database.beginTransaction();
                try {
                    owner.entityAdapter.handle(task);
                    owner.database.setTransactionSuccessful();
                    return VoidResult.INSTANCE;
                } finally {
                    owner.database.endTransaction();
                }
            }
            default: {
                Database database = owner.database;
                database.checkThread();
                database.beginTransaction();
                try {
                    long id = owner.insertAdapter.insertAndReturnId(task);
                    owner.database.setTransactionSuccessful();
                    // The long id is boxed to serve as the Callable's Object result.
                    return id;
                } finally {
                    owner.database.endTransaction();
                }
            }
        }
    }
}
