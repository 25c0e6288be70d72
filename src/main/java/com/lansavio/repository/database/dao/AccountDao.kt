/*
 * Room data access for account rows: a lookup by account id, insert and update calls that both
 * ignore conflicts, and a transactional upsert built from those two calls.
 */
package com.lansavio.repository.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import unnamed.Account as AccountEntity

@Dao
abstract class AccountDao {

    @Query("SELECT * FROM account_entity WHERE account_id = :accountId")
    abstract suspend fun findAccount(accountId: String): AccountEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(account: AccountEntity): Long

    /**
     * With IGNORE, an update that would break a constraint leaves the row unchanged instead of
     * failing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(account: AccountEntity)

    // An ignored insert returns -1, in which case the existing row is updated instead.
    @Transaction
    open suspend fun upsert(account: AccountEntity) {
        if (insert(account) == -1L) {
            update(account)
        }
    }
}
