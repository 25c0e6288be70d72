package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.infrastructure.mention.toUploadState
import com.lansavio.repository.Repo
import unnamed.AppUtils
import unnamed.CompatUtils
import unnamed.DraftBundle
import unnamed.DraftEntry
import unnamed.DraftMessage
import unnamed.DraftMessageContent
import unnamed.LocalImage
import unnamed.LongSparseMap
import unnamed.MentionDto
import unnamed.RoomQuery
import unnamed.toMention

/**
 * Loads a draft message for this conversation.
 *
 * @param conversationId The conversation ID.
 * @return The draft message content, or null.
 */
private suspend fun loadDraftMessage(model: ConversationViewModel, conversationId: Long): DraftMessage? {
    val draftDao = (model.repository as Repo).database.draftDao()
    val query = RoomQuery.acquire("SELECT * FROM DraftMessageContent WHERE conversationId = ?", 1)
    query.bindLong(1, conversationId)
    val db = draftDao.db
    // Fails if called on the main thread or inside a suspending transaction, so callers must run
    // this on a background dispatcher.
    db.assertNotSuspendingTransaction()
    db.assertNotMainThread()
    db.internalBeginTransaction()
    // The draft and its related rows are read in a single transaction.
    val bundle: DraftBundle? = try {
        val cursor = CompatUtils.query(db, query, true, null)
        try {
            val conversationIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "conversationId")
            val textIndex = AppUtils.getColumnIndexOrThrow(cursor, "text")
            val entriesById = LongSparseMap<ArrayList<DraftEntry>>(10)
            val mentionsById = LongSparseMap<ArrayList<MentionDto>>(10)
            // The first pass registers every conversationId as a key with an empty list, so the
            // bulk fetches below know which lists to fill.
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
            cursor.moveToPosition(-1)
            draftDao.fetchEntries(entriesById)
            draftDao.fetchMentions(mentionsById)
            // Only the first row becomes the bundle; an empty result yields null.
            val result = if (cursor.moveToFirst()) {
                val content = if (cursor.isNull(conversationIdIndex) && cursor.isNull(textIndex)) {
                    null
                } else {
                    DraftMessageContent(
                        cursor.getLong(conversationIdIndex),
                        if (cursor.isNull(textIndex)) null else cursor.getString(textIndex),
                    )
                }
                val entries = entriesById.get(cursor.getLong(conversationIdIndex)) ?: ArrayList()
                val mentions = mentionsById.get(cursor.getLong(conversationIdIndex)) ?: ArrayList()
                DraftBundle(content, entries, mentions)
            } else {
                null
            }
            // Marked successful only after all reads; an exception skips this, and endTransaction
            // then rolls back.
            db.setTransactionSuccessful()
            result
        } finally {
            // Runs even on failure, so the cursor is always closed and the acquired query
            // released.
            cursor.close()
            query.release()
        }
    } finally {
        db.endTransaction()
    }
    // Only entries whose upload state is a LocalImage are kept.
    return bundle?.let {
        val content = it.content!!
        DraftMessage(
            content.conversationId,
            content.text,
            it.entries.map { entry -> entry.toUploadState() }.filterIsInstance<LocalImage>(),
            it.mentions.map { mention -> mention.toMention() },
        )
    }
}
