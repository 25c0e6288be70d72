package com.lansavio.repository.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import unnamed.DraftMessage

/**
 * The draft message of each conversation, with its mentions.
 */
@Dao
abstract class DraftDao {
    /**
     * Stores the draft text and then its mentions. Replacing the DraftMessageContent row removes the
     * mentions and images of the conversation's earlier draft.
     */
    abstract fun saveDraft(draftMessage: DraftMessage)

    /**
     * The conversation's draft: its text, its picked images and its mentions; null when it has none.
     */
    @Transaction
    @Query("SELECT * FROM DraftMessageContent WHERE conversationId = :conversationId")
    abstract suspend fun loadDraft(conversationId: Long): DraftMessage?
}
