/*
 * Saves one featured group configuration into Room and reads it back as populated rows, either
 * once or as a Flow. A write runs in one transaction and follows a fixed order. The group's
 * account is upserted first. The domain settings are then turned into a
 * FeaturedGroupSettingsRecord inside a FeaturedGroupRecord, and every FeaturedSectionRecord is
 * deleted. Only custom settings get their sections rebuilt in list order.
 */
package com.lansavio.repository.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lansavio.repository.database.entities.featuredgroup.Mode
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind
import com.lansavio.repository.models.featuredgroup.settings.section.Section
import unnamed.Account as AccountEntity
import unnamed.FeaturedGroupPopulated
import unnamed.FeaturedGroupRecord
import unnamed.FeaturedGroupSettingsRecord
import unnamed.FeaturedSectionRecord
import unnamed.ForegroundSettings
import unnamed.destinationUrl
import unnamed.kind
import unnamed.toEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FeaturedGroupDao {
    /**
     * Inserts the account, updating the existing row when the insert is ignored.
     */
    @Transaction
    open suspend fun upsertAccount(account: AccountEntity) {
        // Room returns -1 as the row id when the IGNORE strategy skips a conflicting insert;
        // updating in place then keeps the existing row, where REPLACE would delete it and insert
        // a new one.
        if (insertAccount(account) == -1L) {
            updateAccount(account)
        }
    }

    @Transaction
    @Query("SELECT * FROM FeaturedGroupRecord")
    abstract suspend fun getFeaturedGroups(): List<FeaturedGroupPopulated>?

    @Transaction
    @Query("SELECT * FROM FeaturedGroup")
    abstract fun getFeaturedGroupsFlow(): Flow<List<FeaturedGroupPopulated>>

    @Transaction
    open suspend fun insert(featuredGroup: FeaturedGroup): List<Int>? {
        // The account is written before the group record that carries featuredGroup.group.id.
        upsertAccount(featuredGroup.group.toEntity())

        // A null settings kind leaves the settings null, and Website stores only the mode. Custom
        // also copies logo size, layout and row style.
        val settings: FeaturedGroupSettingsRecord? = when (val kind = featuredGroup.settingsKind) {
            null -> null
            is SettingsKind.Website -> FeaturedGroupSettingsRecord(Mode.WEBSITE, null, null, null)
            is SettingsKind.Custom -> FeaturedGroupSettingsRecord(
                Mode.CUSTOM,
                kind.logoSize,
                kind.layout,
                kind.rowStyle
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // The same constant 1L is passed here and to every FeaturedSectionRecord below; with
        // REPLACE, the record overwrites any earlier row with the same key.
        val record = FeaturedGroupRecord(1L, featuredGroup.group.id, settings)
        insertFeaturedGroup(record)

        // Sections are cleared before the early return, so saving Website or null settings leaves
        // no section rows at all.
        deleteSections()

        // Non-custom settings return null, while custom settings return a list, which is empty
        // when there are no sections.
        val kind = featuredGroup.settingsKind as? SettingsKind.Custom ?: return null

        // The list index becomes each section's order, so three sections are stored with orders 0,
        // 1 and 2.
        val sectionRecords = (kind.sections as List<Section>).mapIndexed { index, section ->
            val foreground = section.foreground
            // Maps the model's foreground kind to the database enum of the same name.
            val foregroundKind = when (foreground.kind) {
                is ForegroundKind.Hidden -> com.lansavio.repository.database.entities.featuredgroup.ForegroundKind.HIDDEN
                is ForegroundKind.Text -> com.lansavio.repository.database.entities.featuredgroup.ForegroundKind.TEXT
                is ForegroundKind.Icon -> com.lansavio.repository.database.entities.featuredgroup.ForegroundKind.ICON
                is ForegroundKind.TextAndIcon -> com.lansavio.repository.database.entities.featuredgroup.ForegroundKind.TEXT_AND_ICON
                else -> throw NoWhenBranchMatchedException()
            }
            // Text and icon are filled only for the kinds that carry them, and
            // iconRelativePosition only for TextAndIcon. A Hidden foreground leaves all three
            // null.
            val foregroundSettings = ForegroundSettings(
                kind = foregroundKind,
                alignment = foreground.alignment,
                text = (foreground.kind as? ForegroundKind.Text)
                    ?: (foreground.kind as? ForegroundKind.TextAndIcon)?.text,
                icon = (foreground.kind as? ForegroundKind.Icon)
                    ?: (foreground.kind as? ForegroundKind.TextAndIcon)?.icon,
                iconRelativePosition = (foreground.kind as? ForegroundKind.TextAndIcon)?.iconRelativePosition
            )

            // bibleApp is set only for Bible sections and is null for every other section kind.
            FeaturedSectionRecord(
                1L,
                index,
                section.kind,
                section.height,
                foregroundSettings,
                section.backgroundColor,
                section.destinationUrl,
                (section as? Section.Bible)?.bibleApp
            )
        }
        insertSections(sectionRecords)

        // Returns the stored orders, for example [0, 1, 2] for three sections.
        return sectionRecords.map { it.order }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertAccount(account: AccountEntity): Long

    @Update
    protected abstract suspend fun updateAccount(account: AccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertFeaturedGroup(record: FeaturedGroupRecord)

    /**
     * Removes every section row, whatever group it belongs to.
     */
    @Query("DELETE FROM FeaturedSectionRecord")
    protected abstract suspend fun deleteSections()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertSections(sections: List<FeaturedSectionRecord>)
}
