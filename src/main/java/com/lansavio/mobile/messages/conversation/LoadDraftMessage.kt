/*
 * Reads a conversation's saved draft from the Room database and turns it into a DraftMessage.
 * loadDraftMessage runs one draft query inside a transaction. It first scans the rows to create an
 * empty asset list and an empty mention list for each conversation ID. fetchEntries and
 * fetchMentions then fill those lists with their own queries on the same database before the draft
 * row is read. Only the first draft row becomes the result: its assets are converted to upload
 * states, and only LocalImage ones are kept.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.Repo
import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow
import androidx.room.util.query as roomQuery
import unnamed.DraftBundle
import unnamed.LocalAssetPopulated as DraftEntry
import unnamed.DraftMessage
import unnamed.DraftMessageContent
import unnamed.LocalImage
import androidx.collection.LongSparseArray as LongSparseMap
import com.lansavio.repository.models.mention.Mention as MentionDto
import androidx.room.RoomSQLiteQuery as RoomQuery
import unnamed.toMention
import androidx.room.RoomDatabase
import android.database.Cursor
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteQuery
import com.lansavio.repository.database.converters.IntCodedConverter
import com.lansavio.repository.database.dao.queryAll
import com.lansavio.repository.database.dao.readMentions
import com.lansavio.repository.database.dao.AmberRows
import unnamed.AssetEntity
import unnamed.DirectUploadInfo
import unnamed.MediaUploadProgress
import unnamed.UploadJobId

/**
 * Loads a draft message for this conversation.
 *
 * @param conversationId The conversation ID.
 * @return The draft message content, or null.
 */
internal suspend fun loadDraftMessage(model: ConversationViewModel, conversationId: Long): DraftMessage? {
    val draftDao = (model.repository as Repo).database.draftDao()
    // The single placeholder is bound to conversationId on the next line, so only drafts stored
    // for that conversation are returned.
    val query = RoomQuery.acquire("SELECT * FROM DraftMessageContent WHERE conversationId = ?", 1)
    query.bindLong(1, conversationId)
    val db = (model.repository as Repo).database
    // Both checks run before the transaction starts, because the blocking cursor reads below must
    // not happen on the main thread or inside a suspending transaction.
    db.assertNotSuspendingTransaction()
    db.assertNotMainThread()
    db.beginTransaction()
    // The draft and its related rows are read in a single transaction.
    val bundle: DraftBundle? = try {
        // No cancellation signal is passed, so once the query starts it runs to completion.
        val cursor = CompatUtils.query(db, query, true, null)
        try {
            // These lookups throw if a column is missing from the result, rather than reading from
            // a wrong index.
            val conversationIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "conversationId")
            val textIndex = AppUtils.getColumnIndexOrThrow(cursor, "text")
            val entriesById = LongSparseMap<ArrayList<DraftEntry>>(10)
            val mentionsById = LongSparseMap<ArrayList<MentionDto>>(10)
            // This first pass only collects keys. Each distinct conversationId gets one empty list
            // in each map, and a repeated ID keeps the list already created for it.
            while (cursor.moveToNext()) {
                val entriesKey = cursor.getLong(conversationIdIndex)
                if (entriesById.get(entriesKey) == null) {
                    entriesById.put(entriesKey, ArrayList())
                }
                val mentionsKey = cursor.getLong(conversationIdIndex)
                if (mentionsById.get(mentionsKey) == null) {
                    mentionsById.put(mentionsKey, ArrayList())
                }
            }
            // Rewinds the cursor after the key scan; the result is then read from the first row.
            cursor.moveToPosition(-1)
            // The asset and mention queries run while the transaction is still open, so they read
            // the same snapshot as the draft row.
            fetchEntries(db, entriesById)
            fetchMentions(db, mentionsById)
            val result = if (cursor.moveToFirst()) {
                // Content is null only when both columns are null. A row with a conversationId but
                // no text still gives content, with null text.
                val content = if (cursor.isNull(conversationIdIndex) && cursor.isNull(textIndex)) {
                    null
                } else {
                    DraftMessageContent(
                        cursor.getLong(conversationIdIndex),
                        if (cursor.isNull(textIndex)) null else cursor.getString(textIndex),
                    )
                }
                // Falls back to an empty list when no list was registered for this ID.
                val entries = entriesById.get(cursor.getLong(conversationIdIndex)) ?: ArrayList()
                val mentions = mentionsById.get(cursor.getLong(conversationIdIndex)) ?: ArrayList()
                DraftBundle(content, entries, mentions)
            } else {
                null
            }
            // Marks success just before returning. If anything above throws, endTransaction in the
            // outer finally block ends the transaction without it.
            db.setTransactionSuccessful()
            result
        } finally {
            // The cursor is closed and the pooled query released whether or not reading failed.
            cursor.close()
            query.release()
        }
    } finally {
        db.endTransaction()
    }
    // No draft row gives null. Otherwise the bundle is flattened, and assets whose upload state is
    // not a LocalImage are dropped.
    return bundle?.let {
        val content = it.content!!
        DraftMessage(
            content.conversationId,
            content.text,
            it.entries.map { entry -> entry.toUploadState() }.filterIsInstance<LocalImage>(),
            it.mentions,
        )
    }
}

private fun DraftEntry.toUploadState() = MentionHelpers.toUploadState(this)

/** Fills each conversation's list with the LocalAsset rows (and their Amber rows) of its draft. */
private fun fetchEntries(db: RoomDatabase, entriesById: LongSparseMap<ArrayList<DraftEntry>>) {
    for (index in 0 until entriesById.size()) {
        val conversationId = entriesById.keyAt(index)
        // Row columns are read by position, in the order of the SELECT list, so the indices below
        // must change whenever that list does.
        val assets = queryAll(
            db,
            "SELECT `localUri`,`kind`,`draftPostId`,`coverImageId`,`draftConversationId`,`id`,`uploadState`,`progress`," +
                "`lastByteReceived`,`amber_upload_jobId`,`amber_upload_assetId`,`direct_upload_id`,`direct_upload_uri` " +
                "FROM `LocalAsset` WHERE `draftConversationId` = ?",
            conversationId,
        ) { cursor ->
            val progress = if ((6..12).all { cursor.isNull(it) }) null else MediaUploadProgress(
                IntCodedConverter.fromCode(cursor.getInt(6)),
                if (cursor.isNull(7)) null else cursor.getFloat(7),
                if (cursor.isNull(8)) null else cursor.getLong(8),
                if (cursor.isNull(9) && cursor.isNull(10)) null else UploadJobId(cursor.getString(9), cursor.getString(10)),
                if (cursor.isNull(11) && cursor.isNull(12)) null else DirectUploadInfo(cursor.getString(11), cursor.getString(12)),
            )
            AssetEntity(
                cursor.getString(0), IntCodedConverter.fromCode(cursor.getInt(1)), progress,
                if (cursor.isNull(2)) null else cursor.getLong(2),
                if (cursor.isNull(3)) null else cursor.getLong(3),
                if (cursor.isNull(4)) null else cursor.getLong(4),
                cursor.getLong(5),
            )
        }
        // Each asset is paired with the Amber rows whose localAssetId equals the asset's id, then
        // appended to the list created during the key scan.
        entriesById.valueAt(index).addAll(assets.map { DraftEntry(it, AmberRows.load(db, "localAssetId", it.id)) })
    }
}

/** Fills each conversation's list with the mentions stored for its draft. */
private fun fetchMentions(db: RoomDatabase, mentionsById: LongSparseMap<ArrayList<MentionDto>>) {
    // Mentions are matched on draftConversationId against the map key.
    for (index in 0 until mentionsById.size()) {
        mentionsById.valueAt(index).addAll(readMentions(db, "draftConversationId", mentionsById.keyAt(index)))
    }
}

/** Room's cursor helpers, under the names the draft query uses. */
private object AppUtils {
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = columnIndexOrThrow(cursor, name)
}

private object CompatUtils {
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        roomQuery(db, query, maybeCopy, signal)
}
