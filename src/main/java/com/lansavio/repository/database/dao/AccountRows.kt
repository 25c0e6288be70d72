/*
 * Maps Account objects to and from the 22 Account columns, including the flattened group_* and
 * user columns of their embedded parts, and batch-loads accounts by id. bind fills a statement in
 * COLUMNS order, and read rebuilds an Account from consecutive cursor columns in the same order.
 * The constant, the bind indexes, the read offsets and the SET list of UPDATE must therefore
 * change together. The nullable bind helpers below write SQL NULL for a null value and store a
 * boolean as 0 or 1.
 */
package com.lansavio.repository.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansavio.repository.database.converters.IntCodedConverter
import com.lansavio.repository.models.accounts.AvailableActions
import com.lansavio.repository.models.accounts.Invite
import unnamed.Account
import unnamed.ContactInfo
import unnamed.Group2

/**
 * The Account table's 22 columns, bound to and read from statements in the column order of
 * [COLUMNS]; the DAO impls that store or join accounts share it.
 */
internal object AccountRows {
    const val COLUMNS = "`id`,`kind`,`membership`,`alias`,`avatarUrl`,`token`,`group_memberCount`,`group_followerCount`,`group_kind`,`group_organizationUrl`,`group_city`,`group_stateAbbreviation`,`group_isPinned`,`group_privacyLevel`,`group_createPost`,`group_manageMembers`,`group_sendGroupMessage`,`group_seeMembers`,`group_invite_id`,`email`,`title`,`coverUrl`"
    /**
     * Holds exactly one placeholder per name in COLUMNS, 22 in all, so the insert's values line up
     * with bind indexes 1 to 22.
     */
    const val PLACEHOLDERS = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
    /**
     * The SET list repeats COLUMNS order as parameters 1 to 22, and the id in the WHERE clause is
     * parameter 23, which the update adapters bind separately.
     */
    const val UPDATE = "UPDATE OR ABORT `Account` SET `id` = ?,`kind` = ?,`membership` = ?,`alias` = ?,`avatarUrl` = ?,`token` = ?,`group_memberCount` = ?,`group_followerCount` = ?,`group_kind` = ?,`group_organizationUrl` = ?,`group_city` = ?,`group_stateAbbreviation` = ?,`group_isPinned` = ?,`group_privacyLevel` = ?,`group_createPost` = ?,`group_manageMembers` = ?,`group_sendGroupMessage` = ?,`group_seeMembers` = ?,`group_invite_id` = ?,`email` = ?,`title` = ?,`coverUrl` = ? WHERE `id` = ?"

    /** Binds all 22 columns from index 1, NULL wherever a value or its embedded part is absent. */
    fun bind(statement: SupportSQLiteStatement, account: Account) {
        statement.bindLong(1, account.id)
        // kind is never null here, so it is always bound as its integer code, while membership may
        // be NULL.
        statement.bindLong(2, account.kind.code.toLong())
        statement.bindNullableLong(3, account.membership?.code?.toLong())
        statement.bindString(4, account.alias)
        statement.bindNullableString(5, account.avatarUrl)
        statement.bindNullableString(6, account.token)
        // When group is null, every group_* parameter (7 to 19) becomes NULL, and read turns that
        // back into a null group.
        val group = account.group
        statement.bindNullableLong(7, group?.memberCount)
        statement.bindNullableLong(8, group?.followerCount)
        statement.bindNullableString(9, group?.kind)
        statement.bindNullableString(10, group?.organizationUrl)
        statement.bindNullableString(11, group?.city)
        statement.bindNullableString(12, group?.stateAbbreviation)
        statement.bindNullableBoolean(13, group?.isPinned)
        statement.bindNullableLong(14, group?.privacyLevel?.code?.toLong())
        // With no availableActions, parameters 15 to 18 are NULL, which read maps back to a null
        // AvailableActions.
        val actions = group?.availableActions
        statement.bindNullableBoolean(15, actions?.createPost)
        statement.bindNullableBoolean(16, actions?.manageMembers)
        statement.bindNullableBoolean(17, actions?.sendGroupMessage)
        statement.bindNullableBoolean(18, actions?.seeMembers)
        statement.bindNullableLong(19, group?.invite?.id)
        // Parameters 20 to 22 come from the user part, and a null user writes three NULLs.
        statement.bindNullableString(20, account.user?.email)
        statement.bindNullableString(21, account.user?.title)
        statement.bindNullableString(22, account.user?.coverUrl)
    }

    /** Reads an account whose 22 columns start at [first] in [COLUMNS] order. */
    fun read(cursor: Cursor, first: Int = 0): Account {
        // Each reader adds first to its offset, so the same code reads a row starting at column 0
        // or one whose account columns start later, such as after an id found by name.
        fun long(i: Int) = if (cursor.isNull(first + i)) null else cursor.getLong(first + i)
        fun int(i: Int) = if (cursor.isNull(first + i)) null else cursor.getInt(first + i)
        fun string(i: Int) = if (cursor.isNull(first + i)) null else cursor.getString(first + i)
        // Any nonzero integer reads as true, which matches the 0 or 1 written by
        // bindNullableBoolean.
        fun boolean(i: Int) = int(i)?.let { it != 0 }
        fun allNull(range: IntRange) = range.all { cursor.isNull(first + it) }
        // Cursor offsets are zero-based, so offset 6 is bind index 7 (group_memberCount) and
        // offset 18 is group_invite_id. A group whose 13 columns are all NULL comes back as null
        // rather than as a Group2 of nulls, and a NULL group_kind becomes an empty string.
        val group = if (allNull(6..18)) null else Group2(
            long(6), long(7), string(8) ?: "", string(9), string(10), string(11), boolean(12),
            IntCodedConverter.fromNullableCode(int(13)),
            if (allNull(14..17)) null else AvailableActions(boolean(14), boolean(15), boolean(16), boolean(17)),
            if (allNull(18..18)) null else Invite(long(18)),
        )
        // Offsets 19 to 21 are email, title and coverUrl; if all three are NULL, the user part is
        // null.
        val user = if (allNull(19..21)) null else ContactInfo(string(19), string(20), string(21))
        // id and kind are read without null checks, and a NULL alias becomes an empty string.
        return Account(
            cursor.getLong(first), IntCodedConverter.fromCode(cursor.getInt(first + 1)),
            IntCodedConverter.fromNullableCode(int(2)), string(3) ?: "", string(4), string(5), group, user,
        )
    }

    /** The accounts with these ids, by id; ids with no row are left out. */
    fun load(db: RoomDatabase, ids: Collection<Long>): Map<Long, Account> {
        // An empty id list returns an empty map without running a query.
        if (ids.isEmpty()) return emptyMap()
        // Duplicates are dropped so each id gets one placeholder. For example, ids [5, 5, 9] bind
        // two arguments into `IN (?,?)`.
        val distinct = ids.distinct()
        val query = RoomSQLiteQuery.acquire(
            "SELECT $COLUMNS FROM `Account` WHERE `id` IN (${distinct.joinToString(",") { "?" }})",
            distinct.size
        )
        distinct.forEachIndexed { index, id -> query.bindLong(index + 1, id) }
        val cursor = dbQuery(db, query, false, null)
        try {
            val accounts = HashMap<Long, Account>()
            while (cursor.moveToNext()) {
                // Reading from offset 0 works because the SELECT lists COLUMNS explicitly instead
                // of using `*`.
                val account = read(cursor)
                accounts[account.id] = account
            }
            return accounts
        } finally {
            cursor.close()
            query.release()
        }
    }
}

internal fun SupportSQLiteStatement.bindNullableLong(index: Int, value: Long?) =
    if (value == null) bindNull(index) else bindLong(index, value)

internal fun SupportSQLiteStatement.bindNullableDouble(index: Int, value: Double?) =
    if (value == null) bindNull(index) else bindDouble(index, value)

internal fun SupportSQLiteStatement.bindNullableString(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

/**
 * true binds 1, false binds 0, and null binds NULL through bindNullableLong.
 */
internal fun SupportSQLiteStatement.bindNullableBoolean(index: Int, value: Boolean?) =
    bindNullableLong(index, value?.let { if (it) 1L else 0L })
