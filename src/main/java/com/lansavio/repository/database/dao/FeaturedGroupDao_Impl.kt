/*
 * Stores featured groups, the accounts they belong to and their sections, and reads them back as
 * populated groups, either once or as a Flow. Each single write runs on a coroutine in its own
 * transaction. upsertAccount and insert wrap the inherited multi-step logic in withTransaction, so
 * its account, group and section writes commit together. Both reads go through readFeaturedGroups.
 * It scans FeaturedGroup, loads all the needed accounts in one batched query, then queries each
 * group's sections and the Amber asset of each section.
 */
package com.lansavio.repository.database.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query as dbQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansavio.repository.database.converters.IntCodedConverter
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import unnamed.Account
import unnamed.FeaturedGroupPopulated
import unnamed.FeaturedGroupRecord
import unnamed.FeaturedGroupSettingsRecord
import unnamed.FeaturedSectionRecord
import unnamed.ForegroundSettings
import unnamed.SectionWrapper

/**
 * Room implementation of [FeaturedGroupDao] (written by hand: the decompiled FeaturedGroupDaoImpl
 * does not build).
 */
class FeaturedGroupDao_Impl(private val db: RoomDatabase) : FeaturedGroupDao() {
    /**
     * With INSERT OR IGNORE, a conflicting account row is left as stored.
     */
    private val accountInsertionAdapter = accountInsertion(db, "INSERT OR IGNORE")

    private val accountUpdateAdapter = object : EntityDeletionOrUpdateAdapter<Account>(db) {
        // Keeps UPDATE OR ABORT, so unlike the account update in AccountDao_Impl, a constraint
        // conflict throws out of updateAccount.
        override fun createQuery() = AccountRows.UPDATE

        override fun bind(statement: SupportSQLiteStatement, entity: Account) {
            AccountRows.bind(statement, entity)
            // Parameter 23 is the id in the WHERE clause, after the 22 SET values.
            statement.bindLong(23, entity.id)
        }
    }

    private val featuredGroupAdapter = object : EntityInsertionAdapter<FeaturedGroupRecord>(db) {
        // OR REPLACE deletes a conflicting group row and writes this one in full.
        override fun createQuery() = "INSERT OR REPLACE INTO `FeaturedGroup` (`id`,`accountId`,`mode`,`logoSize`,`layout`,`rowStyle`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FeaturedGroupRecord) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.accountId)
            // A null settings writes NULL to columns 3 to 6, and readFeaturedGroups reads four
            // NULLs back as null settings.
            val settings = entity.settings
            statement.bindNullableLong(3, settings?.mode?.code?.toLong())
            statement.bindNullableDouble(4, settings?.logoSize?.toDouble())
            statement.bindNullableLong(5, settings?.layout?.code?.toLong())
            statement.bindNullableLong(6, settings?.rowStyle?.code?.toLong())
        }
    }

    private val sectionAdapter = object : EntityInsertionAdapter<FeaturedSectionRecord>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `Section` (`id`,`order`,`kind`,`height`,`destinationUrl`,`backgroundColor`,`bibleApp`,`foreground_kind`,`foreground_alignment`,`foreground_iconRelativePosition`,`foreground_text_size`,`foreground_text_color`,`foreground_text_customText`,`foreground_text_shadowColor`,`foreground_icon_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FeaturedSectionRecord) {
            statement.bindLong(1, entity.id)
            // order is stored here, and readFeaturedGroups later uses it as the sectionIndex key
            // for the section's Amber asset.
            statement.bindLong(2, entity.order.toLong())
            statement.bindLong(3, entity.kind.code.toLong())
            statement.bindDouble(4, entity.height.toDouble())
            statement.bindNullableString(5, entity.destinationUrl)
            statement.bindNullableLong(6, entity.backgroundColor?.toLong())
            statement.bindNullableLong(7, entity.bibleApp?.code?.toLong())
            val foreground = entity.foreground
            // The foreground kind is always bound; the text and icon parts are NULL when absent.
            statement.bindLong(8, foreground.kind.code.toLong())
            statement.bindNullableLong(9, foreground.alignment?.code?.toLong())
            statement.bindNullableLong(10, foreground.iconRelativePosition?.code?.toLong())
            statement.bindNullableDouble(11, foreground.text?.size?.toDouble())
            statement.bindNullableLong(12, foreground.text?.color?.toLong())
            statement.bindNullableString(13, foreground.text?.customText)
            statement.bindNullableLong(14, foreground.text?.shadowColor?.toLong())
            statement.bindNullableLong(15, foreground.icon?.color?.toLong())
        }
    }

    private val deleteSectionsStatement = object : SharedSQLiteStatement(db) {
        // There is no WHERE clause, so deleteSections removes the sections of every featured group
        // at once.
        override fun createQuery() = "DELETE FROM Section"
    }

    override suspend fun upsertAccount(account: Account) = db.withTransaction { super.upsertAccount(account) }

    override suspend fun insert(featuredGroup: FeaturedGroup): List<Int>? =
        db.withTransaction { super.insert(featuredGroup) }

    override suspend fun getFeaturedGroups(): List<FeaturedGroupPopulated>? =
        CoroutinesRoom.execute(db, true, Callable { readFeaturedGroups() })

    override fun getFeaturedGroupsFlow(): Flow<List<FeaturedGroupPopulated>> = CoroutinesRoom.createFlow(
        db, true,
        arrayOf("Account", "FeaturedGroup", "Section", "AmberAsset", "AmberImageSet", "AmberImageAsset", "AmberVideoAsset"),
        Callable { readFeaturedGroups() }
    )

    override suspend fun insertAccount(account: Account): Long =
        CoroutinesRoom.execute(db, true, Callable { accountInsertionAdapter.insertAndReturnId(account) })

    override suspend fun updateAccount(account: Account) {
        CoroutinesRoom.execute(db, true, Callable { accountUpdateAdapter.handle(account) })
    }

    override suspend fun insertFeaturedGroup(record: FeaturedGroupRecord) {
        CoroutinesRoom.execute(db, true, Callable { featuredGroupAdapter.insert(record) })
    }

    override suspend fun deleteSections() {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = deleteSectionsStatement.acquire()
            try {
                // The count of deleted rows is not used.
                statement.executeUpdateDelete()
            } finally {
                deleteSectionsStatement.release(statement)
            }
        })
    }

    override suspend fun insertSections(sections: List<FeaturedSectionRecord>) {
        CoroutinesRoom.execute(db, true, Callable { sectionAdapter.insert(sections) })
    }

    /** Every FeaturedGroup row with its account and its sections; runs inside a transaction. */
    private fun readFeaturedGroups(): List<FeaturedGroupPopulated> {
        // `SELECT *` is read by position: id, accountId, then mode, logoSize, layout and rowStyle.
        // This assumes the table keeps the column order of the insert above.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FeaturedGroup", 0)
        val cursor = dbQuery(db, query, false, null)
        val records = ArrayList<FeaturedGroupRecord>()
        try {
            while (cursor.moveToNext()) {
                // Settings are null only when all four settings columns are NULL. Each present
                // value is decoded, and each absent one stays null.
                val settings = if ((2..5).all { cursor.isNull(it) }) null else FeaturedGroupSettingsRecord(
                    IntCodedConverter.fromNullableCode(cursor.intOrNull(2)),
                    if (cursor.isNull(3)) null else cursor.getFloat(3),
                    IntCodedConverter.fromNullableCode(cursor.intOrNull(4)),
                    IntCodedConverter.fromNullableCode(cursor.intOrNull(5)),
                )
                records.add(FeaturedGroupRecord(cursor.getLong(0), cursor.getLong(1), settings))
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Uses one IN query for all groups. For example, three groups owned by accounts 7, 7 and 9
        // bind two ids. A group whose account row is missing gets null from the map.
        val accounts = AccountRows.load(db, records.map { it.accountId })
        return records.map { record ->
            val sections = queryAll(
                db,
                "SELECT `id`,`order`,`kind`,`height`,`destinationUrl`,`backgroundColor`,`bibleApp`,`foreground_kind`,`foreground_alignment`,`foreground_iconRelativePosition`,`foreground_text_size`,`foreground_text_color`,`foreground_text_customText`,`foreground_text_shadowColor`,`foreground_icon_color` FROM `Section` WHERE `id` = ?",
                record.id,
                ::readSection
            ).map { SectionWrapper(it, AmberRows.load(db, "sectionIndex", it.order.toLong())) }
            FeaturedGroupPopulated(record, accounts[record.accountId], sections)
        }
    }

    private fun readSection(cursor: Cursor): FeaturedSectionRecord {
        // Text is null only when all four text columns (10 to 13) are NULL. Otherwise size and
        // color are read without null checks.
        val text = if ((10..13).all { cursor.isNull(it) }) null else ForegroundKind.Text(
            cursor.getFloat(10), cursor.getInt(11), cursor.stringOrNull(12), cursor.intOrNull(13)
        )
        // An icon exists exactly when foreground_icon_color is not NULL.
        val icon = if (cursor.isNull(14)) null else ForegroundKind.Icon(cursor.getInt(14))
        // The constructor order differs from the column order: the foreground (offsets 7 to 14)
        // comes before backgroundColor (5), destinationUrl (4) and bibleApp (6), and
        // iconRelativePosition (9) comes last in ForegroundSettings.
        return FeaturedSectionRecord(
            cursor.getLong(0),
            cursor.getInt(1),
            IntCodedConverter.fromCode(cursor.getInt(2)),
            cursor.getFloat(3),
            ForegroundSettings(
                IntCodedConverter.fromCode(cursor.getInt(7)),
                IntCodedConverter.fromNullableCode(cursor.intOrNull(8)),
                text,
                icon,
                IntCodedConverter.fromNullableCode(cursor.intOrNull(9)),
            ),
            cursor.intOrNull(5),
            cursor.stringOrNull(4),
            IntCodedConverter.fromNullableCode(cursor.intOrNull(6)),
        )
    }
}
