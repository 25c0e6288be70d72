/*
 * Stores Account rows and the ordered list of pinned groups, and streams that list joined with its
 * accounts. Account writes come in three kinds, all built on accountInsertion: insert-or-ignore
 * that reports row ids, and an upsert that inserts and falls back to an UPDATE on conflict. The
 * PinnedGroup table holds an accountId and an order; getPinnedGroups reads it sorted, loads the
 * accounts in one batch, and emits again when Account or PinnedGroup changes. insertPinnedGroups
 * and upsertAccounts run their superclass logic inside withTransaction so their writes commit
 * together.
 */
package com.lansavio.repository.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query as dbQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import unnamed.Account
import unnamed.AccountOrderEntry
import unnamed.AccountOrderKey

/**
 * Room implementation of [PinnedGroupsDao] (written by hand: the decompiled AccountDao2 holds only
 * its account loader and does not build).
 */
class PinnedGroupsDao_Impl(private val db: RoomDatabase) : PinnedGroupsDao() {
    /**
     * INSERT OR IGNORE leaves existing rows untouched; for each skipped row the returned id list
     * holds -1.
     */
    private val insertOrIgnoreAdapter = accountInsertion(db, "INSERT OR IGNORE")

    /**
     * Room's upsertion adapter tries the INSERT first and, on a unique-constraint conflict, runs
     * the UPDATE for that entity instead, so an existing row is updated in place rather than
     * deleted and re-inserted.
     */
    private val upsertionAdapter = EntityUpsertionAdapter(
        accountInsertion(db, "INSERT"),
        object : EntityDeletionOrUpdateAdapter<Account>(db) {
            override fun createQuery() = AccountRows.UPDATE

            override fun bind(statement: SupportSQLiteStatement, entity: Account) {
                AccountRows.bind(statement, entity)
                // The id goes to placeholder 23, after the ones AccountRows.bind fills, and
                // selects the row to update.
                statement.bindLong(23, entity.id)
            }
        }
    )

    /**
     * Stores the order as a long; getPinnedGroups reads it back with getInt.
     */
    private val pinnedGroupAdapter = object : EntityInsertionAdapter<AccountOrderKey>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `PinnedGroup` (`accountId`,`order`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AccountOrderKey) {
            statement.bindLong(1, entity.accountId)
            statement.bindLong(2, entity.order.toLong())
        }
    }

    private val deleteAll = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM PinnedGroup"
    }

    /**
     * Takes the model Account type, not the database entity imported at the top of this file.
     */
    override suspend fun insertPinnedGroups(accounts: List<com.lansavio.repository.models.accounts.Account>) =
        db.withTransaction { super.insertPinnedGroups(accounts) }

    override suspend fun upsertAccounts(accounts: List<Account>) = db.withTransaction { super.upsertAccounts(accounts) }

    override suspend fun upsertAccountEntities(accounts: List<Account>) {
        CoroutinesRoom.execute(db, true, Callable { upsertionAdapter.upsert(accounts) })
    }

    override suspend fun insertPinnedGroupOrder(keys: List<AccountOrderKey>) {
        CoroutinesRoom.execute(db, true, Callable { pinnedGroupAdapter.insert(keys) })
    }

    /**
     * Returns one id per input account, in input order, with -1 where a row already existed.
     */
    override suspend fun insertOrIgnoreAccountsUnsafe(accounts: List<Account>): List<Long> =
        CoroutinesRoom.execute(db, true, Callable { insertOrIgnoreAdapter.insertAndReturnIdsList(accounts) })

    override suspend fun deleteAllPinnedGroups() {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = deleteAll.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                deleteAll.release(statement)
            }
        })
    }

    /**
     * Reads column 0 as accountId and column 1 as order. A pinned group whose account row is
     * missing gets a null account, and an empty table emits an empty list.
     */
    override fun getPinnedGroups(): Flow<List<AccountOrderEntry>?> =
        CoroutinesRoom.createFlow(db, true, arrayOf("Account", "PinnedGroup"), Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM PinnedGroup ORDER BY `order`", 0)
            val cursor = dbQuery(db, query, false, null)
            val keys = ArrayList<AccountOrderKey>()
            try {
                while (cursor.moveToNext()) {
                    keys.add(AccountOrderKey(cursor.getLong(0), cursor.getInt(1)))
                }
            } finally {
                cursor.close()
                query.release()
            }
            val accounts = AccountRows.load(db, keys.map { it.accountId })
            keys.map { AccountOrderEntry(it, accounts[it.accountId]) }
        })
}

/** An insertion adapter for Account rows with the given INSERT verb. */
internal fun accountInsertion(db: RoomDatabase, verb: String) = object : EntityInsertionAdapter<Account>(db) {
    // The verb is placed in front of the statement, so "INSERT OR IGNORE" yields "INSERT OR IGNORE
    // INTO `Account` (...) VALUES (...)". Columns and placeholders come from AccountRows, which
    // keeps them in line with AccountRows.bind.
    override fun createQuery() = "$verb INTO `Account` (${AccountRows.COLUMNS}) VALUES (${AccountRows.PLACEHOLDERS})"

    override fun bind(statement: SupportSQLiteStatement, entity: Account) = AccountRows.bind(statement, entity)
}
