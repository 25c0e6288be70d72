package com.lansavio.repository.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.lansavio.repository.models.accounts.Account
import unnamed.Account as AccountEntity
import unnamed.AccountOrderEntry
import unnamed.AccountOrderKey
import kotlinx.coroutines.flow.Flow
import unnamed.toEntity

@Dao
abstract class PinnedGroupsDao {
    /**
     * Not checking for errors or anything
     * This will wipe any previous pinned groups from the order accounts and add any new ones
     * @param accounts The accounts to make up the pinned groups list
     *
     */
    @Transaction
    open suspend fun insertPinnedGroups(accounts : List<Account>) {
        // Clearing first means the order table ends up holding only this call's accounts. The
        // transaction undoes the delete if a later insert fails.
        deleteAllPinnedGroups()

        val accountEntities = mutableListOf<AccountEntity>()
        val accountIdKeys = mutableListOf<AccountOrderKey>()
        // The list index becomes the stored position, so the first account gets 0, the second 1,
        // and so on.
        accounts.forEachIndexed { index: Int, account: Account ->
            accountEntities.add(account.toEntity())
            accountIdKeys.add(
                AccountOrderKey(
                    account.id,
                    index
                )
            )
        }
        upsertAccounts(accountEntities)
        insertPinnedGroupOrder(accountIdKeys)
    }

    @Upsert(entity = AccountEntity::class)
    protected abstract suspend fun upsertAccountEntities(accounts: List<AccountEntity>)

    /**
     * Updates specified accounts if they already exist in the database or inserts them if they're new
     */
    @Transaction
    open suspend fun upsertAccounts(accounts: List<AccountEntity>) {
        // The insert returns one row id per entity, in input order, so each id's index points back
        // into accounts.
        val accountIds = insertOrIgnoreAccountsUnsafe(accounts)
        // An id of -1 means the insert was ignored because the account already exists
        val accountsToUpdate = accountIds.mapIndexed { index, accountId ->
            if (accountId == -1L) {
                accounts[index]
            } else {
                null
            }
        }.filterNotNull()
        // Only accounts that already existed are updated, because new ones were inserted above. If
        // all are new, this gets an empty list.
        upsertAccountEntities(accountsToUpdate)
    }

    @Insert
    protected abstract suspend fun insertPinnedGroupOrder(keys: List<AccountOrderKey>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertOrIgnoreAccountsUnsafe(accounts: List<AccountEntity>): List<Long>

    @Query("DELETE FROM PinnedGroup")
    protected abstract suspend fun deleteAllPinnedGroups()

    @Transaction
    @Query("SELECT * FROM PinnedGroup ORDER BY `order`")
    abstract fun getPinnedGroups(): Flow<List<AccountOrderEntry>?>
}
