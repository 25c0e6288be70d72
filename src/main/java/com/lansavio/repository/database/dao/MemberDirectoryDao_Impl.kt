/*
 * Stores and reads the member directory in Room: people with their phones, emails, locations and
 * accounts, the links between groups and people, and a paging token per group. Single-table writes
 * go through insertion adapters or shared DELETE statements, wrapped by write or execute so each
 * runs in a Room transaction on Room's coroutine executor. insert, upsertContacts and
 * savePersonWithAccountId run their superclass logic inside withTransaction, so all the writes it
 * makes commit together. Reads turn a Person row into a PersonRecord with readPerson, then fill
 * its relations with withRelations. getPeople returns a paging source that walks a group's members
 * by offset and invalidates itself when a directory table changes.
 */
package com.lansavio.repository.database.dao

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper
import com.lansavio.repository.network.mobileapi.dtos.PersonDto
import java.util.concurrent.Callable
import unnamed.Account
import unnamed.EmailAddress
import unnamed.GroupToPerson
import unnamed.GroupUpsert
import unnamed.PersonLocation
import unnamed.PersonPhone
import unnamed.PersonRecord

/**
 * Room implementation of [MemberDirectoryDao] (written by hand: the decompiled
 * MemberDirectoryReader does not build).
 */
class MemberDirectoryDao_Impl(private val db: RoomDatabase) : MemberDirectoryDao() {
    /** The database this DAO runs on, for callers that run their own step in its transaction. */
    fun getDatabase(): RoomDatabase = db

    /**
     * INSERT OR REPLACE: an Account whose key already exists replaces the stored row instead of
     * failing.
     */
    private val accountAdapter = accountInsertion(db, "INSERT OR REPLACE")

    /**
     * Binds the Person columns in the order of the column list; readPerson reads a Person row back
     * by the same positions, so the two must change together.
     */
    private val personAdapter = object : EntityInsertionAdapter<PersonRecord>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `Person` (`id`,`firstName`,`displayName`,`gender`,`age`,`photoUrl`,`accountId`,`birthday`,`weddingDate`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PersonRecord) {
            // The id is the only Person column bound as non-null.
            statement.bindString(1, entity.id)
            statement.bindNullableString(2, entity.firstName)
            statement.bindNullableString(3, entity.displayName)
            statement.bindNullableString(4, entity.gender)
            statement.bindNullableString(5, entity.age)
            statement.bindNullableString(6, entity.photoUrl)
            statement.bindNullableLong(7, entity.accountId)
            statement.bindNullableString(8, entity.birthday)
            statement.bindNullableString(9, entity.weddingDate)
        }
    }

    private val phoneAdapter = object : EntityInsertionAdapter<PersonPhone>(db) {
        // nullif turns an id of 0 into NULL. When `id` is the table's INTEGER PRIMARY KEY, SQLite
        // then picks a fresh key, so new phones can carry 0, while a nonzero id replaces the row
        // with that id.
        override fun createQuery() = "INSERT OR REPLACE INTO `PhoneNumber` (`personId`,`number`,`canCall`,`canText`,`line`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: PersonPhone) {
            statement.bindString(1, entity.personId)
            statement.bindString(2, entity.number)
            // Booleans are stored as 1 or 0; withRelations turns them back with getInt != 0.
            statement.bindLong(3, if (entity.canCall) 1L else 0L)
            statement.bindLong(4, if (entity.canText) 1L else 0L)
            statement.bindNullableString(5, entity.line)
            statement.bindLong(6, entity.id)
        }
    }

    private val emailAdapter = object : EntityInsertionAdapter<EmailAddress>(db) {
        // Uses the same nullif(?, 0) rule for the id as the phone adapter.
        override fun createQuery() = "INSERT OR REPLACE INTO `EmailAddress` (`personId`,`address`,`id`) VALUES (?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: EmailAddress) {
            statement.bindString(1, entity.personId)
            statement.bindString(2, entity.address)
            statement.bindLong(3, entity.id)
        }
    }

    private val locationAdapter = object : EntityInsertionAdapter<PersonLocation>(db) {
        // Keeps id third in SQL column order; the PersonLocation constructor used in withRelations
        // takes latitude and longitude before the id.
        override fun createQuery() = "INSERT OR REPLACE INTO `Location` (`personId`,`address`,`id`,`latitude`,`longitude`) VALUES (?,?,nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PersonLocation) {
            statement.bindString(1, entity.personId)
            statement.bindNullableString(2, entity.address)
            statement.bindLong(3, entity.id)
            statement.bindNullableDouble(4, entity.latitude)
            statement.bindNullableDouble(5, entity.longitude)
        }
    }

    private val remoteKeyAdapter = object : EntityInsertionAdapter<GroupUpsert>(db) {
        // Stores the next page token for a group; getPageInfo reads it back, and upsertGroup
        // replaces it on each write.
        override fun createQuery() = "INSERT OR REPLACE INTO `PersonRemoteKey` (`nextKey`,`groupId`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: GroupUpsert) {
            statement.bindNullableString(1, entity.nextPageToken)
            statement.bindLong(2, entity.groupId)
        }
    }

    /**
     * Each row puts one person in one group; the paging query joins on this table to find a
     * group's members.
     */
    private val groupToPersonAdapter = object : EntityInsertionAdapter<GroupToPerson>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `GroupToPerson` (`personId`,`groupId`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: GroupToPerson) {
            statement.bindString(1, entity.personId)
            statement.bindLong(2, entity.groupId)
        }
    }

    /**
     * CoroutinesRoom.execute inside an open transaction runs its block directly, so the adapter
     * writes reached from super.insert join this transaction and roll back together if one throws.
     */
    override suspend fun insert(person: PersonDto) = db.withTransaction { super.insert(person) }

    override suspend fun upsertContacts(people: List<PersonDto>) = db.withTransaction { super.upsertContacts(people) }

    override suspend fun savePersonWithAccountId(person: PersonDto) =
        db.withTransaction { super.savePersonWithAccountId(person) }

    /**
     * Each single-table write runs on its own unless a caller has already opened a transaction, in
     * which case it joins it.
     */
    override suspend fun insertAccount(accounts: Account) = write { accountAdapter.insert(accounts) }

    override suspend fun insertAccounts(accounts: List<Account>) = write { accountAdapter.insert(accounts) }

    override suspend fun insertPerson(person: PersonRecord) = write { personAdapter.insert(person) }

    override suspend fun insertPeople(people: List<PersonRecord>) = write { personAdapter.insert(people) }

    override suspend fun insertPersonPhones(phone: List<PersonPhone>) = write { phoneAdapter.insert(phone) }

    override suspend fun insertPersonEmails(emails: List<EmailAddress>) = write { emailAdapter.insert(emails) }

    override suspend fun insertPersonLocations(location: List<PersonLocation>) = write { locationAdapter.insert(location) }

    /**
     * With INSERT OR REPLACE this both creates and overwrites a group's token row.
     */
    override suspend fun upsertGroup(key: GroupUpsert) = write { remoteKeyAdapter.insert(key) }

    override suspend fun upsertPersonGroups(groupToPeople: List<GroupToPerson>) =
        write { groupToPersonAdapter.insert(groupToPeople) }

    /**
     * Builds the statement on every call rather than holding it in a field like the other deletes.
     */
    override suspend fun delete(id: Long?) {
        val statement = object : SharedSQLiteStatement(db) {
            // Both placeholders take the same id: a null id makes the first test true and deletes
            // every Person, while a non-null id deletes only the rows whose id equals it.
            override fun createQuery() = "DELETE FROM Person WHERE ? IS NULL OR id = ?"
        }
        execute(statement) {
            it.bindNullableLong(1, id)
            it.bindNullableLong(2, id)
        }
    }

    /**
     * Empties PersonRemoteKey, so getPageInfo returns a null token for every group until
     * upsertGroup stores a new one.
     */
    override suspend fun deleteFeaturedGroups() = execute(deleteRemoteKeys)

    /**
     * Empties GroupToPerson; the paging query then finds no members in any group.
     */
    override suspend fun deletePostGroups() = execute(deleteGroupToPerson)

    /**
     * Empties the Person table.
     */
    override suspend fun clearFeaturedGroups() = execute(deletePeople)

    /**
     * Runs in a transaction so the Person row and the relation queries in withRelations see the
     * same database state. Returns null when no Person has this accountId.
     */
    override suspend fun getPersonRecord(accountId: Long): PersonWrapper? =
        CoroutinesRoom.execute(db, true, Callable {
            queryOne(db, "SELECT * FROM Person WHERE accountId = ?", accountId) { readPerson(it) }
                ?.let { withRelations(it) }
        })

    /**
     * A single query, so no transaction. When the group has no row, the result is
     * GroupUpsert(null, groupId) rather than null; for example groupId 42 with no stored row
     * yields a null token for group 42.
     */
    override suspend fun getPageInfo(groupId: Long): GroupUpsert =
        CoroutinesRoom.execute(db, false, Callable {
            queryOne(db, "SELECT * FROM PersonRemoteKey WHERE groupId = ?", groupId) {
                // Reads column 0 as the token and column 1 as the group id, which relies on the
                // table's columns being nextKey then groupId.
                GroupUpsert(it.stringOrNull(0), it.getLong(1))
            } ?: GroupUpsert(null, groupId)
        })

    /**
     * A new source each call; once an invalidated source has been dropped, Paging asks for a fresh
     * one here.
     */
    override fun getPeople(groupId: Long): PagingSource<Int, PersonWrapper> = PeoplePagingSource(groupId)

    /**
     * Pages through the group's people with LIMIT and OFFSET, as Room's paging sources do; a change
     * to any directory table invalidates it.
     */
    private inner class PeoplePagingSource(private val groupId: Long) : PagingSource<Int, PersonWrapper>() {
        // Covers the directory tables; PersonRemoteKey is not listed, so storing a paging token
        // alone does not invalidate a loaded list.
        private val observer = object : InvalidationTracker.Observer(
            arrayOf("PhoneNumber", "EmailAddress", "Location", "Account", "Person", "GroupToPerson")
        ) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            // The tracker keeps only a weak reference; the observer field above holds it strongly
            // for as long as this source lives.
            db.invalidationTracker.addWeakObserver(observer)
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PersonWrapper> {
            // A null key is the first load and starts at offset 0.
            val offset = params.key ?: 0
            val people = CoroutinesRoom.execute(db, true, Callable {
                // The inner select limits the rows to the group's members; the outer LIMIT and
                // OFFSET then take one page of them.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM (SELECT p.* FROM Person p JOIN GroupToPerson g ON p.id = g.personId WHERE g.groupId = ?) LIMIT ? OFFSET ?",
                    3
                )
                query.bindLong(1, groupId)
                query.bindLong(2, params.loadSize.toLong())
                query.bindLong(3, offset.toLong())
                // The cursor is closed and the query released in the finally block even when
                // reading fails; relations are loaded afterwards in the same transaction.
                val cursor = dbQuery(db, query, false, null)
                val records = ArrayList<PersonRecord>()
                try {
                    while (cursor.moveToNext()) {
                        records.add(readPerson(cursor))
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                records.map { withRelations(it) }
            })
            // Example with loadSize 20: offset 40 returning 20 people gives prevKey 20 and nextKey
            // 60; offset 10 gives prevKey max(0, -10) = 0; a page of 7 people is short, so nextKey
            // is null and paging stops.
            return LoadResult.Page(
                data = people,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (people.size < params.loadSize) null else offset + people.size,
            )
        }

        // Centres the refresh on the last position seen: anchor 50 with initialLoadSize 60 gives
        // 50 - 30 = 20, anchor 10 gives max(0, -20) = 0, and no anchor gives null, which restarts
        // from offset 0.
        override fun getRefreshKey(state: PagingState<Int, PersonWrapper>): Int? =
            state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
    }

    /**
     * These statements have no parameters, so each is compiled once and reused through execute.
     */
    private val deleteRemoteKeys = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM PersonRemoteKey"
    }

    private val deleteGroupToPerson = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM GroupToPerson"
    }

    private val deletePeople = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM Person"
    }

    /**
     * Runs the adapter call in a write transaction on Room's executor; any returned row ids are
     * dropped.
     */
    private suspend fun write(insert: () -> Unit) {
        CoroutinesRoom.execute(db, true, Callable { insert() })
    }

    /**
     * Acquires the shared compiled statement, binds it, runs it, and releases it in finally so the
     * next call can reuse it. The default bind does nothing, for statements without parameters.
     */
    private suspend fun execute(statement: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit = {}) {
        CoroutinesRoom.execute(db, true, Callable {
            val compiled = statement.acquire()
            try {
                bind(compiled)
                compiled.executeUpdateDelete()
            } finally {
                statement.release(compiled)
            }
        })
    }

    /**
     * Reads by position, so the Person table must list its columns as the person adapter does: id,
     * firstName, displayName, gender, age, photoUrl, accountId, birthday, weddingDate.
     */
    private fun readPerson(cursor: android.database.Cursor) = PersonRecord(
        cursor.getString(0), cursor.stringOrNull(1), cursor.stringOrNull(2), cursor.stringOrNull(3),
        cursor.stringOrNull(4), cursor.stringOrNull(5), cursor.longOrNull(6), cursor.stringOrNull(7),
        cursor.stringOrNull(8),
    )

    /** The person with its phones, emails, locations and account. */
    internal fun withRelations(person: PersonRecord): PersonWrapper {
        // Issues one query for each related table, plus one for the account when accountId is set,
        // for every person; a page of 20 people costs up to 80 queries. Both callers run it inside
        // a transaction.
        val phones = queryAll(db, "SELECT `personId`,`number`,`canCall`,`canText`,`line`,`id` FROM `PhoneNumber` WHERE `personId` = ?", person.id) {
            PersonPhone(it.getString(0), it.getString(1), it.getInt(2) != 0, it.getInt(3) != 0, it.stringOrNull(4), it.getLong(5))
        }
        val emails = queryAll(db, "SELECT `personId`,`address`,`id` FROM `EmailAddress` WHERE `personId` = ?", person.id) {
            EmailAddress(it.getString(0), it.getString(1), it.getLong(2))
        }
        val locations = queryAll(db, "SELECT `personId`,`address`,`id`,`latitude`,`longitude` FROM `Location` WHERE `personId` = ?", person.id) {
            // Reads latitude and longitude from columns 3 and 4 before the id in column 2 to match
            // the constructor order; the isNull checks keep missing coordinates null instead of
            // 0.0.
            PersonLocation(
                it.getString(0), it.stringOrNull(1),
                if (it.isNull(3)) null else it.getDouble(3), if (it.isNull(4)) null else it.getDouble(4), it.getLong(2)
            )
        }
        // Loads the single account and picks it out of the returned map by id; a missing Account
        // row leaves account null.
        val account = person.accountId?.let { AccountRows.load(db, listOf(it))[it] }
        return PersonWrapper(person, phones, emails, locations, account)
    }
}
