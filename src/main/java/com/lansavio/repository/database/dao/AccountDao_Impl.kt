/*
 * Stores and finds Account rows through Room. The lookup by token runs a single-row query on a
 * coroutine with a cancellation signal. Inserts and updates go through adapters that share the
 * column binding in AccountRows. upsert runs the inherited upsert inside one withTransaction
 * block, so all the writes it makes commit or roll back together.
 */
package com.lansavio.repository.database.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import unnamed.Account

/**
 * Room implementation of [AccountDao] (written by hand: the decompiled AccountQueryRunner and its
 * adapters do not build).
 */
class AccountDao_Impl(private val db: RoomDatabase) : AccountDao() {
    /**
     * With INSERT OR IGNORE, a row that conflicts with an existing one is skipped and the stored
     * account is left unchanged.
     */
    private val insertionAdapter = accountInsertion(db, "INSERT OR IGNORE")

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Account>(db) {
        // Reuses the shared UPDATE text but swaps its conflict clause, so an update that would
        // break a constraint is skipped instead of aborting with an exception.
        override fun createQuery() = AccountRows.UPDATE.replace("UPDATE OR ABORT", "UPDATE OR IGNORE")

        override fun bind(statement: SupportSQLiteStatement, entity: Account) {
            AccountRows.bind(statement, entity)
            // Parameter 23 is the `WHERE id = ?` that follows the 22 SET values. Binding the
            // entity's own id targets its row and leaves the key unchanged.
            statement.bindLong(23, entity.id)
        }
    }

    override suspend fun findAccount(accountId: String): Account? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Account WHERE token = ?", 1)
        query.bindString(1, accountId)
        // The read runs outside a transaction, and the CancellationSignal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = dbQuery(db, query, false, null)
            try {
                // Only the first matching row is used. The id index is looked up by name because
                // `SELECT *` follows table order, and read then assumes the other 21 columns
                // follow id in COLUMNS order.
                if (cursor.moveToFirst()) AccountRows.read(cursor, cursor.getColumnIndexOrThrow("id")) else null
            } finally {
                cursor.close()
                // The pooled query is released only after the cursor is closed, including when
                // reading throws.
                query.release()
            }
        })
    }

    override suspend fun insert(account: Account): Long =
        CoroutinesRoom.execute(db, true, Callable { insertionAdapter.insertAndReturnId(account) })

    override suspend fun update(account: Account) {
        CoroutinesRoom.execute(db, true, Callable { updateAdapter.handle(account) })
    }

    override suspend fun upsert(account: Account) = db.withTransaction { super.upsert(account) }
}
