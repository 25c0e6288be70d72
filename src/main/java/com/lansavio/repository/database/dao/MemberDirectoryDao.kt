/*
 * Caches a member directory in Room by splitting each PersonDto into an optional account row, a
 * person row and child rows for phones, emails and locations. Single and bulk writes run as
 * transactions that write accounts, then people, then the child rows keyed by the person id.
 * Directory pages are read by joining Person with the GroupToPerson links stored through
 * upsertPersonGroups. Remote page keys are stored per group, and separate queries empty each table
 * when the cache is reset.
 */
package com.lansavio.repository.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lansavio.repository.network.mobileapi.dtos.PersonDto
import unnamed.Account as AccountEntity
import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper
import unnamed.EmailAddress
import unnamed.GroupToPerson
import unnamed.GroupUpsert
import unnamed.PersonLocation
import unnamed.PersonPhone
import unnamed.PersonRecord
import unnamed.toAccountOrNull
import unnamed.toPersonLocations
import unnamed.toPersonPhones
import unnamed.toPersonRecord

@Dao
abstract class MemberDirectoryDao {

    @Transaction
    open suspend fun insert(person: PersonDto) {
        // A DTO that yields no account skips the account insert, and the person row is still
        // written.
        person.toAccountOrNull()?.let {
            insertAccount(it)
        }
        val personRecord = person.toPersonRecord()
        insertPerson(personRecord)

        // takeIf skips the insert when the DTO's phones convert to an empty list.
        person.phone?.toPersonPhones(person.id)?.takeIf { it.isNotEmpty() }?.let {
            insertPersonPhones(it)
        }

        // Each email string becomes one EmailAddress row keyed by the person's id.
        person.email
            ?.map { EmailAddress(person.id, it, 0L) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { insertPersonEmails(it) }

        person.locations?.toPersonLocations(person.id)?.takeIf { it.isNotEmpty() }?.let {
            insertPersonLocations(it)
        }
    }

    /**
     * Inserts the accounts and people, then their phones, emails and locations when there are any.
     */
    @Transaction
    open suspend fun upsertContacts(people: List<PersonDto>) {
        // People without an account add nothing to this list, and mapNotNull drops them.
        insertAccounts(people.mapNotNull { it.toAccountOrNull() })
        insertPeople(people.map { it.toPersonRecord() })

        // Every person's phones are flattened into one list, and a null phone field adds nothing.
        val phones = people
            .flatMap {
                it.phone
                    ?.toPersonPhones(it.id).orEmpty()
            }
        // The insert runs only when at least one person has phones, so an empty list never reaches
        // Room.
        if (phones.isNotEmpty()) {
            insertPersonPhones(phones)
        }

        // Same flattening for emails: a person with a null email list contributes no rows.
        val emails = people
            .flatMap {
                it.email
                    ?.map { email ->
                        EmailAddress(it.id, email, 0L)
                    } ?: emptyList()
            }
        if (emails.isNotEmpty()) {
            insertPersonEmails(emails)
        }

        // Locations from all people are gathered so they can be stored in a single insert call.
        val locations = people
            .flatMap {
                it.locations
                    ?.toPersonLocations(it.id).orEmpty()
            }
        if (locations.isNotEmpty()) {
            insertPersonLocations(locations)
        }
    }

    /**
     * REPLACE means a second write for the same key swaps the old row for the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertAccount(accounts: AccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertAccounts(accounts: List<AccountEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertPerson(person: PersonRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertPeople(people: List<PersonRecord>)

    /**
     * Receives phone rows already keyed by person id through toPersonPhones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertPersonPhones(phone: List<PersonPhone>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertPersonEmails(emails: List<EmailAddress>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertPersonLocations(location: List<PersonLocation>)

    /**
     * Deletes the directory records for the given person id, or all of them when the id is null.
     */
    @Query("DELETE FROM PersonRecord WHERE :id IS NULL OR id = :id")
    abstract suspend fun delete(id: Long? = null)

    /**
     * The current user's directory record: the person whose account is [accountId].
     */
    @Transaction
    @Query("SELECT * FROM Person WHERE accountId = :accountId")
    abstract suspend fun getPersonRecord(accountId: Long): PersonWrapper?

    /**
     * Stores the person together with the account the DTO carries.
     */
    @Transaction
    open suspend fun savePersonWithAccountId(person: PersonDto) {
        // Delegates to insert, so the account, person and child rows are written in that same
        // order.
        insert(person)
    }

    /**
     * The page token stored for the group; a group with no stored key has none.
     */
    @Query("SELECT * FROM PersonRemoteKey WHERE groupId = :groupId")
    abstract suspend fun getPageInfo(groupId: Long): GroupUpsert

    /**
     * REPLACE overwrites a group's stored key, which getPageInfo then reads back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertGroup(key: GroupUpsert)

    /**
     * These links decide which people getPeople returns for a group.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertPersonGroups(groupToPeople: List<GroupToPerson>)

    /**
     * Empties PersonRemoteKey, the table getPageInfo reads.
     */
    @Query("DELETE FROM PersonRemoteKey")
    abstract suspend fun deleteFeaturedGroups()

    /**
     * Empties GroupToPerson, so getPeople returns no rows for any group until new links are
     * stored.
     */
    @Query("DELETE FROM GroupToPerson")
    abstract suspend fun deletePostGroups()

    /**
     * Empties Person, the table read by getPersonRecord and getPeople.
     */
    @Query("DELETE FROM Person")
    abstract suspend fun clearFeaturedGroups()

    /**
     * The people of the group's member directory, a page at a time.
     */
    @Transaction
    @Query("SELECT p.* FROM Person p JOIN GroupToPerson g ON p.id = g.personId WHERE g.groupId = :groupId")
    abstract fun getPeople(groupId: Long): PagingSource<Int, PersonWrapper>
}
