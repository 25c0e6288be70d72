/*
 * A Callable that runs one DAO write inside a database transaction, with kind choosing the work. 0
 * inserts the list through insertAdapter and returns what that gives back, 1 deletes the list
 * through deleteAdapter, and any other kind writes each item through updateAdapter's statement.
 * Kinds 1 and higher go through insertAll, which returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public class DraftMediaCallable implements Callable<Object> {
    public final int kind;
    public final AccountDao2 owner;
    public final List items;

    @Override
    public Object call() {
        Object result;
        switch (kind) {
            case 0: {
                RoomDatabaseBase database = this.owner.database;
                // setTransactionSuccessful is reached only if the work completes, so
                // endTransaction in the finally commits on success and rolls back when an
                // exception escapes; that exception then propagates out of call.
                database.beginTransaction();
                database.assertNotMainThread();
                try {
                    List list = this.owner.insertAdapter.insert(this.items);
                    result = list;
                    this.owner.database.setTransactionSuccessful();
                } finally {
                    this.owner.database.endTransaction();
                }

                return result;
            }
            case 1:
                return insertAll();
            default:
                return insertAll();
        }
    }

    /**
     * All three branches store the same fields, so kind alone decides which work call performs.
     */
    public DraftMediaCallable(AccountDao2 owner, List items, int type) {
        this.kind = type;
        switch (this.kind) {
            case 1: {
                this.owner = owner;
                this.items = items;
                return;
            }
            case 2: {
                this.owner = owner;
                this.items = items;
                return;
            }
            default: {
                this.owner = owner;
                this.items = items;
                return;
            }
        }
    }

    public UnitValue insertAll() {
        switch (kind) {
            default: {
                RoomDatabaseBase database = this.owner.database;
                database.beginTransaction();
                database.assertNotMainThread();
                UnitValue result;
                try {
                    ChecklistItemImageInsertAdapter adapter = this.owner.updateAdapter;
                    Iterable items = this.items;
                    // One compiled statement is acquired for the whole loop, rebound and executed
                    // per element, and released in the finally even if an element fails; an empty
                    // list executes nothing but still commits.
                    InsertStatement stmt = adapter.acquire();

                    try {
                        for (Object element : items) {
                            adapter.doRun(stmt, element);
                            stmt.execute();
                        }
                    } finally {
                        adapter.release(stmt);
                    }

                    result = UnitValue.INSTANCE;
                    this.owner.database.setTransactionSuccessful();
                } finally {
                    this.owner.database.endTransaction();
                }

                return result;
            }
            case 1: {
                RoomDatabaseBase database = this.owner.database;
                database.beginTransaction();
                database.assertNotMainThread();

                UnitValue result;
                try {
                    this.owner.deleteAdapter.handle(this.items);
                    result = UnitValue.INSTANCE;
                    this.owner.database.setTransactionSuccessful();
                } finally {
                    this.owner.database.endTransaction();
                }

                return result;
            }
        }
    }
}
