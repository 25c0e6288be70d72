package com.lansavio.repository.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import unnamed.AccountRecordInsert
import unnamed.AccountSettingsInsert
import unnamed.AmberAsset2
import unnamed.DraftPostRecord
import unnamed.ImageSetKey
import unnamed.ImageSetWrapper

/**
 * Reads AmberAsset rows with the image set (and its two images) or the video they point at; shared
 * by the DAO impls whose rows own Amber assets.
 */
internal object AmberRows {
    /** The Amber asset whose [column] (`localAssetId` or `sectionIndex`) is [key]; null if none. */
    fun load(db: RoomDatabase, column: String, key: Long): DraftPostRecord? {
        val asset = queryOne(db, "SELECT `id`,`imageSetId`,`videoId`,`localAssetId`,`sectionIndex`,`rowId` FROM `AmberAsset` WHERE `$column` = ?", key) {
            AmberAsset2(
                it.getString(0), it.longOrNull(1), it.longOrNull(2), it.longOrNull(3),
                if (it.isNull(4)) null else it.getInt(4), it.getLong(5)
            )
        } ?: return null
        val imageSet = asset.imageSetId?.let { imageSetId ->
            queryOne(db, "SELECT `sourceId`,`largeId`,`id` FROM `AmberImageSet` WHERE `id` = ?", imageSetId) {
                ImageSetKey(it.getLong(0), it.longOrNull(1), it.getLong(2))
            }
        }?.let { ImageSetWrapper(it, image(db, it.sourceId), it.largeId?.let { id -> image(db, id) }) }
        val video = asset.videoId?.let { videoId ->
            queryOne(db, "SELECT `uri`,`id` FROM `AmberVideoAsset` WHERE `id` = ?", videoId) {
                AccountSettingsInsert(it.getString(0), it.getLong(1))
            }
        }
        return DraftPostRecord(asset, imageSet, video)
    }

    private fun image(db: RoomDatabase, id: Long): AccountRecordInsert? =
        queryOne(db, "SELECT `uri`,`width`,`height`,`id` FROM `AmberImageAsset` WHERE `id` = ?", id) {
            AccountRecordInsert(
                it.getString(0), if (it.isNull(1)) null else it.getInt(1),
                if (it.isNull(2)) null else it.getInt(2), it.getLong(3)
            )
        }
}

internal fun Cursor.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

internal fun Cursor.intOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

internal fun Cursor.stringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

/** Runs [sql] with one argument and reads its first row, or returns null when it has none. */
internal fun <T> queryOne(db: RoomDatabase, sql: String, key: Any, read: (Cursor) -> T): T? =
    queryAll(db, sql, key, read).firstOrNull()

/** Runs [sql] with one argument, a Long or a String, and reads every row. */
internal fun <T> queryAll(db: RoomDatabase, sql: String, key: Any, read: (Cursor) -> T): List<T> {
    val query = RoomSQLiteQuery.acquire(sql, 1)
    if (key is String) query.bindString(1, key) else query.bindLong(1, key as Long)
    val cursor = dbQuery(db, query, false, null)
    try {
        val rows = ArrayList<T>()
        while (cursor.moveToNext()) {
            rows.add(read(cursor))
        }
        return rows
    } finally {
        cursor.close()
        query.release()
    }
}
