/*
 * Looks up accounts by token. It acquires a query with one bind slot, binds the token, and passes
 * the query, wrapped in an InsertRunnable, to CoroutineRoomHelper.executeWithCancellation to run
 * as a suspend call with a new CancellationSignal. The insertion and update adapters are built in
 * the constructor from this instance and the database.
 */
package unnamed;

import android.os.CancellationSignal;

import com.lansavio.repository.database.dao.AccountDao;

import kotlin.coroutines.Continuation;

public final class AccountQueryRunner extends AccountDao {
    public final TextEnumConverter converter = new TextEnumConverter(18);
    public final AppDatabase2 database;
    public final EntityInserter insertionAdapter;
    public final ReusableTask updateAdapter;

    public AccountQueryRunner(AppDatabase2 db) {
        this.database = db;
        this.insertionAdapter = new AccountInsertionAdapter(this, db);
        this.updateAdapter = new AccountUpdateAdapter(this, db);
    }

    @Override // com.lansavio.repository.database.dao.AccountDao
    public Object findAccount(String str, Continuation continuation) {
        RoomQuery query = RoomQuery.acquire("SELECT * FROM Account WHERE token = ?", 1);
        // A null token is bound as SQL NULL, and "token = NULL" matches no row in SQL, so a null
        // lookup finds nothing.
        if (str == null) {
            query.bindNull(1);
        } else {
            // Bind indexes start at 1, matching the single slot requested in acquire.
            query.bindString(1, str);
        }
        return CoroutineRoomHelper.executeWithCancellation(this.database, false, new CancellationSignal(), new InsertRunnable(this, query), continuation);
    }
}
