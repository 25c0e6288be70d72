/*
 * Writes local assets and the Amber image, image set, video and asset rows, with one insertion
 * adapter per table, and reads every local asset back with its Amber asset. Each single-table
 * insert runs on a coroutine in its own transaction. The multi-step inserts run the inherited
 * logic inside withTransaction, so their rows commit together and the inner transactions join the
 * outer one. An id of 0 becomes NULL through nullif, so SQLite assigns the rowid. The returned ids
 * are the values that the sourceId, largeId, imageSetId, videoId and localAssetId columns refer
 * to.
 */
package com.lansavio.repository.database.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansavio.repository.database.converters.IntCodedConverter
import com.lansavio.repository.models.assets.AmberAsset
import java.util.concurrent.Callable
import unnamed.AccountRecordInsert
import unnamed.AccountSettingsInsert
import unnamed.AmberAsset2
import unnamed.AssetEntity
import unnamed.DirectUploadInfo
import unnamed.ImageSetKey
import unnamed.LocalAssetPopulated
import unnamed.MediaUploadProgress
import unnamed.SealedKeyBase
import unnamed.UploadJobId

/**
 * Room implementation of [AssetDao] (written by hand: the app database's AccountDatabase, also
 * called AssetDaoImpl, is missing).
 */
class AssetDao_Impl(private val db: RoomDatabase) : AssetDao() {
    private val localAssetAdapter = object : EntityInsertionAdapter<AssetEntity>(db) {
        // The column list follows the table order that toLocalAsset reads by position. INSERT OR
        // IGNORE leaves an existing conflicting row as it is. An AssetEntity with id 0 gets a new
        // rowid, and insertAndReturnIdsList reports that rowid in the same position as the entity
        // in the list.
        override fun createQuery() = "INSERT OR IGNORE INTO `LocalAsset` (`localUri`,`kind`,`draftPostId`,`coverImageId`,`draftConversationId`,`id`,`uploadState`,`progress`,`lastByteReceived`,`amber_upload_jobId`,`amber_upload_assetId`,`direct_upload_id`,`direct_upload_uri`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AssetEntity) {
            // entity.remoteId is the value stored in the localUri column.
            statement.bindString(1, entity.remoteId)
            statement.bindLong(2, entity.assetKind.code.toLong())
            statement.bindNullableLong(3, entity.draftPostId)
            statement.bindNullableLong(4, entity.coverImageId)
            statement.bindNullableLong(5, entity.draftConversationId)
            statement.bindLong(6, entity.id)
            // A null progress writes NULL to all seven progress columns (7 to 13), which
            // toLocalAsset reads back as a null progress.
            val progress = entity.mediaUploadProgress
            statement.bindNullableLong(7, progress?.uploadState?.code?.toLong())
            statement.bindNullableDouble(8, progress?.progress?.toDouble())
            statement.bindNullableLong(9, progress?.lastByteReceived)
            statement.bindNullableString(10, progress?.assetJob?.jobId)
            statement.bindNullableString(11, progress?.assetJob?.assetId)
            statement.bindNullableString(12, progress?.directUpload?.uploadId)
            statement.bindNullableString(13, progress?.directUpload?.uploadUri)
        }
    }

    private val imageAdapter = object : EntityInsertionAdapter<AccountRecordInsert>(db) {
        // OR REPLACE deletes a conflicting row and writes this one, unlike the IGNORE used for
        // LocalAsset and AmberImageSet.
        override fun createQuery() = "INSERT OR REPLACE INTO `AmberImageAsset` (`uri`,`width`,`height`,`id`) VALUES (?,?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: AccountRecordInsert) {
            statement.bindString(1, entity.uri)
            statement.bindNullableLong(2, entity.width?.toLong())
            statement.bindNullableLong(3, entity.height?.toLong())
            statement.bindLong(4, entity.id)
        }
    }

    private val imageSetAdapter = object : EntityInsertionAdapter<ImageSetKey>(db) {
        // With OR IGNORE, a conflicting image set keeps its stored sourceId and largeId.
        override fun createQuery() = "INSERT OR IGNORE INTO `AmberImageSet` (`sourceId`,`largeId`,`id`) VALUES (?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: ImageSetKey) {
            statement.bindLong(1, entity.sourceId)
            statement.bindNullableLong(2, entity.largeId)
            statement.bindLong(3, entity.id)
        }
    }

    private val videoAdapter = object : EntityInsertionAdapter<AccountSettingsInsert>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `AmberVideoAsset` (`uri`,`id`) VALUES (?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: AccountSettingsInsert) {
            statement.bindString(1, entity.uri)
            statement.bindLong(2, entity.id)
        }
    }

    private val amberAssetAdapter = object : EntityInsertionAdapter<AmberAsset2>(db) {
        // Only rowId goes through nullif. The string asset id is bound as given, and a rowId of 0
        // lets SQLite pick the rowid.
        override fun createQuery() = "INSERT OR REPLACE INTO `AmberAsset` (`id`,`imageSetId`,`videoId`,`localAssetId`,`sectionIndex`,`rowId`) VALUES (?,?,?,?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: AmberAsset2) {
            statement.bindString(1, entity.assetId)
            statement.bindNullableLong(2, entity.imageSetId)
            statement.bindNullableLong(3, entity.videoId)
            statement.bindNullableLong(4, entity.localAssetId)
            statement.bindNullableLong(5, entity.sectionIndex?.toLong())
            statement.bindLong(6, entity.rowId)
        }
    }

    override suspend fun insert(assets: List<AssetEntity>): List<Long> =
        CoroutinesRoom.execute(db, true, Callable { localAssetAdapter.insertAndReturnIdsList(assets) })

    override suspend fun insert(record: AccountRecordInsert): Long =
        CoroutinesRoom.execute(db, true, Callable { imageAdapter.insertAndReturnId(record) })

    override suspend fun insert(imageSet: ImageSetKey): Long =
        CoroutinesRoom.execute(db, true, Callable { imageSetAdapter.insertAndReturnId(imageSet) })

    override suspend fun insert(video: AccountSettingsInsert): Long =
        CoroutinesRoom.execute(db, true, Callable { videoAdapter.insertAndReturnId(video) })

    /**
     * Uses insert, not insertAndReturnId, so the rowid of the new Amber asset is not returned.
     */
    override suspend fun insert(amberAsset: AmberAsset2) {
        CoroutinesRoom.execute(db, true, Callable { amberAssetAdapter.insert(amberAsset) })
    }

    override suspend fun insert(
        assets: List<SealedKeyBase>,
        announcementId: Long?,
        loggedInAccountId: Long?,
        conversationId: Long?
    ) = db.withTransaction { super.insert(assets, announcementId, loggedInAccountId, conversationId) }

    override suspend fun insertAmberAssetsWithLocalAssetIds(amberAssets: List<AmberAsset>, localAssetIds: List<Long>) =
        db.withTransaction { super.insertAmberAssetsWithLocalAssetIds(amberAssets, localAssetIds) }

    override suspend fun insertAmberAssetsWithSectionIds(amberAssets: List<AmberAsset>, sectionIds: List<Int>) =
        db.withTransaction { super.insertAmberAssetsWithSectionIds(amberAssets, sectionIds) }

    /**
     * The second argument true runs the scan and all the Amber lookups in one transaction, so they
     * see a single state of the database.
     */
    override suspend fun getLocalAssets(): List<LocalAssetPopulated> = CoroutinesRoom.execute(db, true, Callable {
        // `SELECT *` is read by position, so this relies on the table keeping the column order of
        // the insert above.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM LocalAsset", 0)
        val cursor = dbQuery(db, query, false, null)
        val assets = ArrayList<AssetEntity>()
        try {
            while (cursor.moveToNext()) {
                assets.add(cursor.toLocalAsset())
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Each asset costs one AmberRows.load of up to five queries (asset, image set, two images,
        // video). An asset with no Amber row gets null.
        assets.map { LocalAssetPopulated(it, AmberRows.load(db, "localAssetId", it.id)) }
    })
}

/** The LocalAsset row at the cursor, read from `SELECT *` (the table's column order). */
internal fun Cursor.toLocalAsset(): AssetEntity {
    // Offsets 6 to 12 are the progress columns; when all are NULL, the progress is null. Otherwise
    // uploadState at offset 6 is decoded without a null check, and each nested part exists when at
    // least one of its two columns is set.
    val progress = if ((6..12).all { isNull(it) }) null else MediaUploadProgress(
        IntCodedConverter.fromCode(getInt(6)),
        if (isNull(7)) null else getFloat(7),
        longOrNull(8),
        if (isNull(9) && isNull(10)) null else UploadJobId(stringOrNull(9), stringOrNull(10)),
        if (isNull(11) && isNull(12)) null else DirectUploadInfo(getString(11), getString(12)),
    )
    // The constructor order differs from the column order: progress comes third, and id (offset 5)
    // comes last.
    return AssetEntity(
        getString(0), IntCodedConverter.fromCode(getInt(1)), progress,
        longOrNull(2), longOrNull(3), longOrNull(4), getLong(5)
    )
}
